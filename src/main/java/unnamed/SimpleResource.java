/*
 * Holds one resource's location, name, image stream and optional metadata JSON stream, and turns
 * named metadata sections into MetadataSection objects through the MetadataSerializer. openStream
 * returns the stored image stream itself, so every caller reads the same single stream. The JSON
 * stream is parsed lazily inside resolve and closed once read. Equality and hashing use only the
 * name and the location.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class SimpleResource implements ResourceFile
{
    /**
     * resolve looks sections up here by name before asking the loader.
     */
    private final Map cache=Maps.newHashMap();
    private final String name;
    private final ResourceLocation location;
    private final InputStream imageStream;
    private final InputStream jsonStream;
    private final MetadataSerializer loader;
    private boolean jsonLoaded;
    private JsonObject json;

    public SimpleResource(final String name,final ResourceLocation location,final InputStream imageStream,final InputStream jsonStream,final MetadataSerializer loader) {
        super();
        this.name=name;
        this.location=location;
        this.imageStream=imageStream;
        this.jsonStream=jsonStream;
        this.loader=loader;
    }

    
    @Override
    public ResourceLocation getLocation() {
        return this.location;
    }

    
    @Override
    public InputStream openStream() {
        return this.imageStream;
    }

    
    @Override
    public boolean exists() {
        // Only the metadata stream is tested. A resource with an image stream but no JSON stream
        // reports false, and resolve then returns null.
        return (jsonStream!=null);
    }

    
    @Override
    public MetadataSection resolve(final String name) {
        if (!this.exists()) {
            return null;
        }
        // The JSON is read at most once, on first request.
        if (this.json==null&&!this.jsonLoaded) {
            // The flag is set before parsing, so a failed parse is not retried. json stays null,
            // and later calls pass null to the loader.
            this.jsonLoaded=true;
            BufferedReader readr=null;
            try {
                readr= new BufferedReader( new InputStreamReader(this.jsonStream ));
                // getAsJsonObject throws if the top-level JSON value is not an object; the finally
                // still closes the reader.
                this.json=new JsonParser().parse(readr).getAsJsonObject();
            }
            finally {
                IOUtils.closeQuietly(readr);
            }
        }
        // A section cached under this name is returned as is. Otherwise the loader parses it from
        // the JSON, and the result is not stored back into the cache.
        MetadataSection ximg2=(MetadataSection)this.cache.get(name);
        if (ximg2==null) {
            ximg2=this.loader.parse(name,this.json);
        }
        return ximg2;
    }

    
    @Override
    public String getName() {
        return this.name;
    }

    
    @Override
    public boolean equals(final Object other) {
        if (this==other) {
            return true;
        }
        if (!(other instanceof SimpleResource)) {
            return false;
        }
        final SimpleResource that=(SimpleResource)other;
        // Null-aware comparison: two null locations match, but a null and a non-null one do not.
        // Names are then compared the same way.
        if (this.location!=null) {
            if (!this.location.equals(that.location)) {
                return false;
            }
        }
        else if (that.location!=null) {
            return false;
        }
        if (this.name!=null) {
            if (!this.name.equals(that.name)) {
                return false;
            }
        }
        else if (that.name!=null) {
            return false;
        }
        return true;
    }

    
    @Override
    public int hashCode() {
        // Hashes name then location as 31*h plus the field hash, using 0 for null, so it agrees
        // with the fields equals compares.
        int i=(this.name!=null)?this.name.hashCode():0;
        i=31*i+((this.location!=null)?this.location.hashCode():0);
        return i;
    }
}
