// Stand-in for Compose's size and padding modifiers: a = fillMaxWidth, b = fillMaxHeight (field) /
// height (method), c = fillMaxSize, d = padding(all), e = padding(horizontal, vertical), g = size, i = width.
package androidx.compose.foundation.layout;

import modifier.FillPiece;
import modifier.Modifier;
import modifier.PaddingPiece;
import modifier.SizePiece;

public final class b_2 {
    private b_2() {}

    public static final Modifier a = new FillPiece(true, false);
    public static final Modifier b = new FillPiece(false, true);
    public static final Modifier c = new FillPiece(true, true);

    /** height in dp. */
    public static Modifier b(Modifier modifier, float height) {
        return modifier.then(new SizePiece(null, height));
    }

    /** height in dp. */
    public static Modifier b(Modifier modifier, int height) {
        return b(modifier, (float) height);
    }

    /** padding in dp on all sides. */
    public static Modifier d(Modifier modifier, float all) {
        return modifier.then(new PaddingPiece(all, all));
    }

    /** padding in dp: horizontal on the left and right, vertical on the top and bottom. */
    public static Modifier e(Modifier modifier, int horizontal, int vertical) {
        return modifier.then(new PaddingPiece(horizontal, vertical));
    }

    /** width and height in dp. */
    public static Modifier g(int size) {
        return new SizePiece((float) size, (float) size);
    }

    /** width in dp. */
    public static Modifier i(Modifier modifier, float width) {
        return modifier.then(new SizePiece(width, null));
    }
}
