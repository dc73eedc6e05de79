// Stand-in for AndroidX emoji2's FontRequestEmojiCompatConfig: an emoji configuration backed by a font-request loader.
package emoji;

public final class FontRequestConfig {
    public final FontRequestLoader loader;

    public FontRequestConfig(FontRequestLoader loader) {
        if (loader == null) {
            throw new NullPointerException("loader is required");
        }
        this.loader = loader;
    }
}
