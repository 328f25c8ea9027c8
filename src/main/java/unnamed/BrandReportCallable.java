/*
 * Returns a text verdict on whether the client was modified. A brand other than "vanilla" is
 * decisive; otherwise missing signers on GameClient make modification very likely.
 */
package unnamed;

import java.util.concurrent.Callable;

class BrandReportCallable implements Callable {
	final GameClient owner;

	BrandReportCallable(GameClient gameClient) {
		this.owner = gameClient;
	}

	public String getBrandReport() {
		String brand = ClientBrand.getBrand();
		return !brand.equals("vanilla") ? "Definitely; Client brand changed to \'" + brand + "\'"
				: (GameClient.class.getSigners() == null ? "Very likely; Jar signature invalidated"
						: "Probably not. Jar signature remains and client brand is untouched.");
	}

	@Override
	public Object call() {
		return this.getBrandReport();
	}
}
