// Stand-in for the resource manager marker object read before a colour state list lookup.
package resources;

public final class ResourceMarker {
    public static final Object marker = new Object();

    private ResourceMarker() {}
}
