/*
 * Mutable holder of layout values (size, gravity, margins, index, column and row counts, vertical
 * spacing) that are set and read only through plain accessors. Nothing here computes or validates
 * them. Margins and gravity are kept as free-form strings.
 */
package com.valleren.industry2016.model;

import java.io.Serializable;

public class Win implements Serializable {
    private static final long serialVersionUID = -3589424841691660509L;
    private double width;//宽度
    private double height;//高度
    private String gravity;//居中方式
    private int index;//索引
    private String margin;//边距
    private int numColumns;//列数
    private int rowColumns;//行数
    /**
     * The field name starts with a capital letter, so its setter assigns it without this.
     */
    private int VerticalSpacing;//垂直间距
    private String win_margin;//windows的margin
    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getGravity() {
        return gravity;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public int getRowColumns() {
        return rowColumns;
    }

    public void setRowColumns(int rowColumns) {
        this.rowColumns = rowColumns;
    }

    public int getVerticalSpacing() {
        return VerticalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        VerticalSpacing = verticalSpacing;
    }

    public String getWin_margin() {
        return win_margin;
    }

    public void setWin_margin(String win_margin) {
        this.win_margin = win_margin;
    }

    /**
     * Prints only width, height, gravity and index. Margin, win_margin, the column and row counts
     * and the spacing are left out, so two objects can print alike yet differ.
     */
    @Override
    public String toString() {
        return "Win [width=" + width + ", height=" + height + ", gravity=" + gravity + ", index=" + index + "]";
    }
}
