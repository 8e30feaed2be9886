/*
 * Bundles every value of one entry in a single object. The constructor sets all seventeen private
 * fields, and the class offers no getters or setters. Gson reads the fields reflectively and turns
 * them into the JSON body of SaveJanAndolan2025.
 */
package com.example.haritimageotag.Model;

/** One plantation entry; its fields are the JSON body of the save request. */
public class tblJanAndolan2023 {
    /**
     * Field names are the JSON keys: renaming one changes the request, and UploadTest compares the
     * saved record against these exact names.
     */
    private int master_id;
    private String type_name;
    private String scheme_name;
    private int tehsil_code;
    /**
     * block_code is a long, matching MasterSection's id and the block_id of LoadGP.
     */
    private long block_code;
    private long village_code;
    private String village_name;
    private String site_name;
    private int no_of_plants;
    private String species_name;
    private String suraksha;
    private String sinchai;
    private String land_type;
    private String image_name;
    private String latitude;
    private String longitude;
    private String login_id;

    /**
     * Many neighbouring parameters are Strings, so arguments passed in the wrong order still
     * compile; keep callers in the declared order.
     */
    public tblJanAndolan2023(int master_id, String type_name, String scheme_name, int tehsil_code, long block_code,
                             long village_code, String village_name, String site_name, int no_of_plants,
                             String species_name, String suraksha, String sinchai, String land_type,
                             String image_name, String latitude, String longitude, String login_id) {
        this.master_id = master_id;
        this.type_name = type_name;
        this.scheme_name = scheme_name;
        this.tehsil_code = tehsil_code;
        this.block_code = block_code;
        this.village_code = village_code;
        this.village_name = village_name;
        this.site_name = site_name;
        this.no_of_plants = no_of_plants;
        this.species_name = species_name;
        this.suraksha = suraksha;
        this.sinchai = sinchai;
        this.land_type = land_type;
        this.image_name = image_name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.login_id = login_id;
    }
}
