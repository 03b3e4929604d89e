/*
 * Gson TypeAdapter for Contact that maps two strings to the JSON keys name and avatar and reads
 * such an object back into a ContactValue. Key order in the input does not matter, unknown keys
 * are skipped, and absent keys stay null.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.Contact;

import java.io.IOException;

abstract class NameAvatarPair extends AlipayValue {

  /**
   * Hands both strings to AlipayValue unchanged, first then second.
   */
  NameAvatarPair(String phone, String email) {
    super(phone, email);
  }

  public static final class NameAvatarPairTypeAdapter extends TypeAdapter<Contact> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> avatarAdapter;

    // values used for fields missing from the JSON
    private String defaultName = null;
    private String defaultAvatar = null;

    /**
     * Both lookups ask Gson for the same String type but are kept as separate fields, one per key.
     */
    public NameAvatarPairTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.avatarAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Contact object) throws IOException {
      // A null contact is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getPhone());
      jsonWriter.name("avatar");
      avatarAdapter.write(jsonWriter, object.getEmail());
      jsonWriter.endObject();
    }

    @Override
    public Contact read(JsonReader jsonReader) throws IOException {
      // Consumes the null token before returning, so the enclosing reader can continue.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults apply only when a key is missing. A repeated key overwrites, so the last value
      // wins.
      String tmpName = defaultName;
      String tmpAvatar = defaultAvatar;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "name":
            tmpName = nameAdapter.read(jsonReader);
            break;
          case "avatar":
            tmpAvatar = avatarAdapter.read(jsonReader);
            break;
          // Skipping keeps the reader aligned on the next name when the payload carries extra
          // keys.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The name value becomes the first constructor argument and the avatar value the second.
      return new ContactValue(tmpName, tmpAvatar);
    }
  }
}
