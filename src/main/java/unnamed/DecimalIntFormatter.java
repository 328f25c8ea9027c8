/*
 * Formats an int by delegating to the shared formatter held in Formats.
 */
package unnamed;

class DecimalIntFormatter implements IntFormatter{
	
	@Override
	public String format(int j) {
		
		return Formats.formatter.format(j);
		
	}

}
