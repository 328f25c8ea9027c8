package unnamed;

/**Span filter that never accepts a span.*/
class RejectingSpan extends SpanAcceptor {
	final SpanOwner owner;
	RejectingSpan(SpanOwner owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public boolean accepts(Span span) {
		// Rejects every span unconditionally; the owner is never consulted.
		return false;
	}
}
