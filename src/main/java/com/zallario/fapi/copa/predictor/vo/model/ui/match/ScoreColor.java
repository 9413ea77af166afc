package com.zallario.fapi.copa.predictor.vo.model.ui.match;

/**
 * Colours of the score boxes. bg is a drawable id, or -1 to use bgColor instead. bgColor and
 * txtColor are colour resource ids.
 */
public class ScoreColor {
    private int bg;
    private int bgColor;
    private int txtColor;

    public ScoreColor(int bg, int bgColor, int txtColor) {
        this.bg = bg;
        this.bgColor = bgColor;
        this.txtColor = txtColor;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getTxtColor() {
        return txtColor;
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
    }
}
