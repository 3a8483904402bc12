/*
 * Parceler-annotated earning result: winner flag, image name and path, and text.
 */
package com.belredex.allysian.data.api.models;

import org.parceler.Parcel;

@Parcel
public class EarnedResponse {
    public boolean is_winner;
    public String image_name;
    public String image_path;
    public String text;
}
