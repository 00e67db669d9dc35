/*
 * Keeps one shared, static set of screen measurements and an equipment string for the whole
 * package. Callers store values through the set_Pixels overloads and set_Equipment and read them
 * back through the getters. Because nothing is held per instance, each call replaces what the last
 * call left.
 */
package tw.com.pelvidor.eyeSecurity;

public class app_static_variables {
    static int widthPixels = 0;
    static int heightPixels = 0;
    static float densitys;
    static float titleBarHeight;
    static float statusBarHeight;
    static String Equipment = "";

    /**
     * Puts every field back to zero or the empty string. Values stored by earlier calls do not
     * survive this reset.
     */
    static void creat_status(){
        widthPixels = 0;
        heightPixels = 0;
        densitys = 0;
        titleBarHeight = 0;
        statusBarHeight = 0;
        Equipment = "";
    }

    public static void set_Pixels(int widthPixel,int heightPixel,float density,float Status_height,float title_height){
        // Each dimension is multiplied by density and the fraction is cut off by the int cast. For
        // example, 360 at 3.0 gives 1080, and 101 at 1.5 gives 151.
        widthPixels = (int) (widthPixel * density);
        heightPixels = (int) (heightPixel * density);
        densitys = density;

        // A zero height keeps the bar value stored before instead of clearing it.
        if (Status_height != 0){
            statusBarHeight = Status_height * densitys;
        }
        if (title_height != 0){
            titleBarHeight = title_height * densitys;
        }

    }
    /**
     * Leaves both bar heights exactly as they were.
     */
    public static void set_Pixels(int widthPixel,int heightPixel,float density) {
        widthPixels = (int) (widthPixel * density);
        heightPixels = (int) (heightPixel * density);
        densitys = density;
    }

    public static float get_statusBarHeight() {
        return statusBarHeight;
    }

    public static float get_titleBarHeight(){
        return titleBarHeight;
    }


    public static float get_density() {
        return densitys;
    }
    public static int get_widthPixels() {
        return widthPixels;
    }
    public static int get_heightPixels() {
        return heightPixels;
    }

    public static void set_Equipment(String Equipments) {
        Equipment = Equipments;
    }

    public static String get_Equipment() {
        return Equipment;
    }
}
