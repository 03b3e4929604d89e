/*
 * Maps Driver.VehiclePicture to and from a JSON object with the keys id, origin and thumbnail.
 * ImageValue only forwards its constructor arguments to PictureBean. The nested ImageTypeAdapter
 * reads the keys into locals and returns an IdRecord, and it writes the same three keys back in
 * that order. The other adapters in this package ask Gson for a Driver.VehiclePicture adapter for
 * their picture fields.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

abstract class ImageValue extends PictureBean {

  ImageValue(int type, String idNumber, String issuer) {
    super(type, idNumber, issuer);
  }

  public static final class ImageTypeAdapter extends TypeAdapter<Driver.VehiclePicture> {
    private final TypeAdapter<Integer> typeAdapter;
    private final TypeAdapter<String> idNumberAdapter;
    private final TypeAdapter<String> issuerAdapter;

    /**
     * Defaults used when a key is absent: 0 for type and null for both strings.
     */
    private int type = 0;
    private String idNumber = null;
    private String issuer = null;

    public ImageTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(Integer.class);
      this.idNumberAdapter = gson.getAdapter(String.class);
      this.issuerAdapter = gson.getAdapter(String.class);
    }

    @Override
    public Driver.VehiclePicture read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // don't forget to reset default values if this type adapter reused
      int typeTemp = this.type;
      String idNumberTemp = this.idNumber;
      String issuerTemp = this.issuer;
      while (in.hasNext()) {
        String _name = in.nextName();
        switch (_name) {
          // id fills type, origin fills idNumber and thumbnail fills issuer, and write mirrors
          // this pairing. The id value is unboxed into an int, so when present it must be a
          // number.
          case "id": {
            typeTemp = this.typeAdapter.read(in);
            continue;
          }
          case "origin": {
            idNumberTemp = this.idNumberAdapter.read(in);
            continue;
          }
          case "thumbnail": {
            issuerTemp = this.issuerAdapter.read(in);
            continue;
          }
          default: {
            // Unknown keys are skipped whole, nested values included.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // Built only from the locals. For example, the input {"origin":"a.png"} gives type 0,
      // idNumber "a.png" and issuer null.
      return new IdRecord(
          typeTemp,
          idNumberTemp,
          issuerTemp);
    }

    @Override
    public void write(JsonWriter out, Driver.VehiclePicture object) throws IOException {
      // A null picture is written as JSON null, which read turns back into null.
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("id");
      this.typeAdapter.write(out, object.getType());
      out.name("origin");
      this.idNumberAdapter.write(out, object.getIdNumber());
      out.name("thumbnail");
      this.issuerAdapter.write(out, object.getIssuer());
      out.endObject();
    }
  }
}
