package unnamed;

import com.google.common.base.Function;

class PayloadToText implements Function<PayloadEntry, String> {

	@Override
	public String apply(PayloadEntry input) {
	  	// Decodes the payload to get text, unlike PayloadToLabel, which looks it up.
	  	return PayloadDecoder.decode(input.getPayload()).getText();
	}

}
