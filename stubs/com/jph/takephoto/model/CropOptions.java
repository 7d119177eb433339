// Stand-in for TakePhoto's CropOptions (com.jph.takephoto.model): crop settings.
package com.jph.takephoto.model;

public class CropOptions {
    private boolean withOwnCrop;
    private int aspectX;
    private int aspectY;

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
