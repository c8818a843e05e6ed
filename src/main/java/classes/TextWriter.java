/*
 * Draws strings with a bitmap font: a sprite sheet of 6 by 8 pixel cells, where each character's
 * frame number is its position in CharLine. paint first turns the anchors into a top-left X and Y
 * through setXY, then draws one cell per character, moving 6 pixels right each time.
 */
package classes;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * CUSTOM CHARACTERSET FONT WRITER
 *
 */
public class TextWriter {

    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int HCENTER = 5;
    public static final int VCENTER = 6;
    public static final int CELLH = 8;
    public static final int CELLW = 6;
    public Sprite sprite;
    public static Image Text_Image;
    //REPLACE CHARACTER LIST IF NEEDED
    private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";
    int X, Y;

    public TextWriter() {
        try {
            Text_Image = Image.createImage("/res/Text.png");
        } catch (Exception e) {
        }

        sprite = new Sprite(Text_Image, CELLW, CELLH);
       
    }

    public void paint(Graphics g, String text, int Xco, int Yco, int XANCOR, int YANCOR) {
        setXY(text.length(), Xco, Yco, XANCOR, YANCOR);
        for (int i = 0; i < text.length(); i++) {
            // A character that is not in CharLine gives -1 here, and setFrame rejects that with an
            // exception.
            int x = CharLine.indexOf(text.charAt(i));
            sprite.setRefPixelPosition(X + i * (CELLW),Y);
            sprite.setFrame(x);
            sprite.paint(g);
        }
    }

    int searchchar(char ch) {
        int count = 0;
        for (count = 0; count < CharLine.length() - 1; count++) {
            if ((CharLine.charAt(count) == ch)) {
                break;
            }
        }
        return count;
    }

    /**
     * This uses the class's own anchor constants, not those of Graphics; an anchor that matches
     * none leaves X or Y as the previous call set it. For example, HCENTER with 5 characters at
     * Xco 120 gives X = 120 - 15 = 105.
     */
    void setXY(int len, int Xco, int Yco, int XANCOR, int YANCOR) {
        if (YANCOR == TOP) {
            Y = Yco;
        } else if (YANCOR == BOTTOM) {
            Y = Yco - CELLH;
        } else if (YANCOR == VCENTER) {
            Y = Yco - CELLH / 2;
        }

        if (XANCOR == LEFT) {
            X = Xco;
        } else if (XANCOR == RIGHT) {
            X = Xco - (len * CELLW );
        } else if (XANCOR == HCENTER) {
            X = Xco - (len * CELLW) / 2;
        }

    }
}
