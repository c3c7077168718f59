/*
 * Holds one wallpaper record as plain Strings, with a getter and a setter per field and no checks,
 * so a field missing from a row stays null. The favourites store's readData also returns these,
 * filled at least with id and img_url, as DataRulesTest reads them back.
 */
package evletec.animal.wallpaper.ModelData;

/**
 * One wallpaper of the server's getAnimalWallpaper list; the field names are its JSON names. The
 * counts come as Strings.
 */
public class ModelData_AnimallWallpaper {
    private String id;
    private String date;
    private String category;
    private String img_url;
    /**
     * These three counts are kept as text, so any arithmetic needs parsing first; a null or
     * non-numeric value would make Integer.parseInt throw.
     */
    private String downloads;
    private String favorites;
    private String set_images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getFavorites() {
        return favorites;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public String getSet_images() {
        return set_images;
    }

    public void setSet_images(String set_images) {
        this.set_images = set_images;
    }
}
