package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class TextFileStore extends ConfigFile {
	public TextFileStore(String path, boolean create, boolean append){
		super(path, create, append);
	}
	@Override public void load() throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(this.getPath()));
		String str;
		while((str = reader.readLine()) != null){
		// Each line needs at least one colon, otherwise the loop below throws
		// ArrayIndexOutOfBoundsException. Spaces are stripped from name and value only, and fields
		// after the third are dropped.
		String[] ssplit = str.split(":");
		for(int i2=0;i2<2;i2++){
			ssplit[i2] = ssplit[i2].replace(" ", "");
		}
		if(ssplit.length > 2){
			// Entries are appended without clearing, so loading twice duplicates them.
			EntryRegistry.entries.add(new FileEntry(ssplit[0], ssplit[1], ssplit[2]));
		}else{
			EntryRegistry.entries.add(new FileEntry(ssplit[0], ssplit[1]));
		}
	}
	reader.close();
	System.out.println("Loaded " + this.getName() + " File!");
	}
	@Override public void save() throws IOException {
		PrintWriter writer = new PrintWriter(new FileWriter(this.getPath()));
		for(FileEntry entry:EntryRegistry.entries){
			// getExtra must not be null. An empty extra is written in the two-field form.
			if(entry.getExtra().equals(""))
				writer.println(entry.getName() + ":" + entry.getValue());
			else
				writer.println(entry.getName() + ":" + entry.getValue() + ":" + entry.getExtra());
		}
		writer.close();
	}
}
