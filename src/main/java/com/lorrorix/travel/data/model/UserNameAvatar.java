/*
 * Gson TypeAdapter for WechatAccount that maps two strings to the keys name and avatar and reads
 * such an object back into a WechatAccountValue. Key order on input is free, unknown keys are
 * skipped, and absent keys stay null.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.WechatAccount;

import java.io.IOException;

abstract class UserNameAvatar extends WechatWithAppValue {

  /**
   * Both strings go to WechatWithAppValue unchanged and in order.
   */
  UserNameAvatar(String name, String avatar) {
    super(name, avatar);
  }

  public static final class UserNameAvatarTypeAdapter extends TypeAdapter<WechatAccount> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> avatarAdapter;

    // values used for fields missing from the JSON
    private String defaultName = null;
    private String defaultAvatar = null;

    /**
     * One String adapter per key, resolved once at construction and reused by write and read.
     */
    public UserNameAvatarTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.avatarAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, WechatAccount object) throws IOException {
      // A null account is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      // The name key comes from getNickname and the avatar key from getOpenId.
      nameAdapter.write(jsonWriter, object.getNickname());
      jsonWriter.name("avatar");
      avatarAdapter.write(jsonWriter, object.getOpenId());
      jsonWriter.endObject();
    }

    @Override
    public WechatAccount read(JsonReader jsonReader) throws IOException {
      // Consumes the null token so the enclosing reader can continue, then returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults apply only to missing keys. A repeated key keeps its last value.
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
          default:
            // Skipping unknown values keeps the loop aligned on the next name.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The name value becomes the first WechatAccountValue argument and the avatar value the
      // second.
      return new WechatAccountValue(tmpName, tmpAvatar);
    }
  }
}
