package evletec.animal.wallpaper.ModelData;

/**
 * One row of the server's getAppcontrol list: for the app it names, the store url, the newest
 * version code and the ad ids.
 */
public class AppControlData {
    private String app;
    private String url;
    private String code;
    private String banar_id;
    private String intertitial_id;
    private String reward_id;
    private String native_id;
    private String app_id;

    public String getApp() {
        return app;
    }

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }

    public String getBanar_id() {
        return banar_id;
    }

    public String getIntertitial_id() {
        return intertitial_id;
    }

    public String getReward_id() {
        return reward_id;
    }

    public String getNative_id() {
        return native_id;
    }

    public String getApp_id() {
        return app_id;
    }
}
