package evletec.animal.wallpaper.ModelData;

/**
 * One category of the server's getAnimalCategory list. A wallpaper belongs to it when its
 * category equals animal_name.
 */
public class ModelData_AnimalCategory {
    private String id;
    private String animal_name;
    private String img_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnimal_name() {
        return animal_name;
    }

    public void setAnimal_name(String animal_name) {
        this.animal_name = animal_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
