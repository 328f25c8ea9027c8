/*
 * Maps each payload entry to the label PayloadLookup finds for its payload.
 */
package unnamed;

import com.google.common.base.Function;

class PayloadToLabel implements Function<PayloadEntry, String> {

	@Override
	public String apply(PayloadEntry input) {
	  	return PayloadLookup.lookup(input.getPayload()).getLabel();
	}

}
