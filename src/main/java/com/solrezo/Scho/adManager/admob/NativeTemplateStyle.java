package com.solrezo.Scho.adManager.admob;

/**
 * Styling handed to TemplateView; only the default style is built.
 */
public class NativeTemplateStyle {

    public static class Builder {
        /**
         * Each build gives a new style with nothing set.
         */
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
