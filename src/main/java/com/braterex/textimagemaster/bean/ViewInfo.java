package com.braterex.textimagemaster.bean;

/**
 * One sticker of a draft or template, saved and read with Gson: the field names are the file
 * format. type 1 is an image (imagePath), any other type is text (editInfo). matrix holds the 9
 * values of the sticker's matrix when a draft is saved.
 */
public class ViewInfo {
    private int width;
    private int height;
    // -1: no stored position, the sticker view places the sticker itself.
    private float x = -1;
    private float y = -1;
    private float x1;
    private float y1;
    // Factor from template pixels to display pixels; 1 for stickers made in the editor.
    private float scale = 1;
    private float angle;
    private boolean canMove;
    private String imagePath;
    private int type;
    private EditInfo editInfo;
    private float[] matrix;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getX1() {
        return x1;
    }

    public float getY1() {
        return y1;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public EditInfo getEditInfo() {
        return editInfo;
    }

    public void setEditInfo(EditInfo editInfo) {
        this.editInfo = editInfo;
    }

    public float[] getMatrix() {
        return matrix;
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }
}
