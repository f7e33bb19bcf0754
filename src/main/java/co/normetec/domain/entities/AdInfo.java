package co.normetec.domain.entities;

import java.io.Serializable;

/**
 * One ad setting of the initialize answer. type names the network (direct, mobvista, admob,
 * facebook or off), ad_type the slot (native_b, native_m, native_s or banner) and weight its share
 * within that slot; image_link and link are the picture and target of a direct ad.
 */
public class AdInfo implements Serializable {

    private int id;
    private String type;
    private String ad_type;
    private Integer weight;
    private String image_link;
    private String link;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAd_type() {
        return ad_type;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getImage_link() {
        return image_link;
    }

    public String getLink() {
        return link;
    }
}
