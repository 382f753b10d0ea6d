package app.media;

/**
 * Final, stateless class whose only member is an empty public constructor.
 */
public final class Marker
{
	public Marker()
	{}
	
}
