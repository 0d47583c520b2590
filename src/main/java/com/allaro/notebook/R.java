package com.allaro.notebook;

/**
 * The R class aggregates the application's resources for use within the Java code.
 * <p />
 *
 * Typically, resources are placed in the {@code application/src/main/res} directory.
 * <p />
 *
 * For example,
 * an image file named {@code my_image.png} in {@code application/src/main/res/drawable/},
 * would be referenced by {@code application.R.drawable.my_image}.
 *
 * <p />
 * These resources can be retrieved from within the Java code by using the
 * {@link android.content.Context#getResources()} method to get a {@link android.content.res.Resources}
 * object, which in turn has a {@link android.content.res.Resources#getDrawable(int)} method.
 * This returns a {@link android.graphics.drawable.Drawable} object for the resource.
 */
public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black=2131034145;
        public static int white=2131034750;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background=2131165323;
        public static int ic_launcher_foreground=2131165324;
        public static int ic_nicebook01=2131165332;
        public static int ic_nicebookn00=2131165333;
    }

    public static final class id {
        private id() {}

        public static int bf_m4=2131230812;
        public static int bt1_m4=2131230819;
        public static int bt2_m4=2131230820;
        public static int bt_m4=2131230821;
        public static int but1_m1=2131230822;
        public static int but1_m2=2131230823;
        public static int but2_m1=2131230824;
        public static int but2_m2=2131230825;
        public static int but_end=2131230826;
        public static int but_pply=2131230827;
        public static int et_4m=2131230907;
        public static int et_two=2131230908;
        public static int rootLayout2=2131231078;
        public static int rootLayout4=2131231079;
        public static int tv_4m=2131231203;
        public static int tv_one=2131231204;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main=2131427356;
        public static int activity_main2=2131427357;
        public static int activity_main3=2131427358;
        public static int activity_main4=2131427359;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher=2131558400;
        public static int ic_launcher_round=2131558401;
    }

    public static final class string {
        private string() {}

        public static int app_name=2131689500;
        public static int privacy_policy_message=2131689620;
        public static int underline=2131689628;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_NoteBook=2131755122;
        public static int Theme_NoteBook=2131755619;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules=2131886080;
        public static int data_extraction_rules=2131886081;
    }
}
