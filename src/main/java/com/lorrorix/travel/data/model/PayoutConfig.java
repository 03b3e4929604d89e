/*
 * Gson TypeAdapter for GlobalConfigValue that converts three title strings and three payout flags
 * to and from a flat JSON object, rebuilding a PayoutConfigValue on read. When their keys are
 * absent, titles default to null and flags to false. Unknown keys are skipped, and for a repeated
 * key the last value wins.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawRelay.GlobalConfigValue;

import java.io.IOException;

/**
 * The superclass is written fully qualified because the import above binds the simple name
 * GlobalConfigValue to the nested WithdrawAccount.WithdrawRelay.GlobalConfigValue, and that nested
 * type is the one the adapter below handles.
 */
abstract class PayoutConfig extends com.lorrorix.travel.data.model.GlobalConfigValue {

  /**
   * Titles come first and flags second, each group ordered alipay, wechat, bank. PayoutConfigValue
   * receives the same order in read.
   */
  PayoutConfig(String alipayTitle, String wechatTitle, String bankTitle,
      boolean alipayPayout, boolean wechatPayout, boolean bankPayout) {
    super(alipayTitle, wechatTitle, bankTitle, alipayPayout, wechatPayout, bankPayout);
  }

  public static final class PayoutConfigTypeAdapter extends
      TypeAdapter<GlobalConfigValue> {
    private final TypeAdapter<String> alipayTitleAdapter;
    private final TypeAdapter<String> wechatTitleAdapter;
    private final TypeAdapter<String> bankTitleAdapter;
    /**
     * The flag adapters work on boxed Boolean values, while the read locals and defaults are
     * primitive boolean.
     */
    private final TypeAdapter<Boolean> alipayPayoutAdapter;
    private final TypeAdapter<Boolean> wechatPayoutAdapter;
    private final TypeAdapter<Boolean> bankPayoutAdapter;

    // values used for fields missing from the JSON
    private String defaultAlipayTitle = null;
    private String defaultWechatTitle = null;
    private String defaultBankTitle = null;
    /**
     * Primitive false, so a payout flag whose key is missing reads as disabled rather than null.
     */
    private boolean defaultAlipayPayout = false;
    private boolean defaultWechatPayout = false;
    private boolean defaultBankPayout = false;

    public PayoutConfigTypeAdapter(Gson gson) {
      this.alipayTitleAdapter = gson.getAdapter(String.class);
      this.wechatTitleAdapter = gson.getAdapter(String.class);
      this.bankTitleAdapter = gson.getAdapter(String.class);
      this.alipayPayoutAdapter = gson.getAdapter(Boolean.class);
      this.wechatPayoutAdapter = gson.getAdapter(Boolean.class);
      this.bankPayoutAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GlobalConfigValue object) throws IOException {
      // A null config is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All six keys are written in fixed order. Read does not depend on that order.
      jsonWriter.beginObject();
      jsonWriter.name("alipay_title");
      alipayTitleAdapter.write(jsonWriter, object.getAlipayTitle());
      jsonWriter.name("wechat_title");
      wechatTitleAdapter.write(jsonWriter, object.getWechatTitle());
      jsonWriter.name("bank_title");
      bankTitleAdapter.write(jsonWriter, object.getBankTitle());
      jsonWriter.name("alipay_payout");
      // The primitive flag is autoboxed before the write, so the Boolean adapter never receives
      // null here.
      alipayPayoutAdapter.write(jsonWriter, object.isAlipayPayout());
      jsonWriter.name("wechat_payout");
      wechatPayoutAdapter.write(jsonWriter, object.isWechatPayout());
      jsonWriter.name("bank_payout");
      bankPayoutAdapter.write(jsonWriter, object.isBankPayout());
      jsonWriter.endObject();
    }

    @Override
    public GlobalConfigValue read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and yields a null config.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start at the defaults. For input {"alipay_payout":true} the result has alipay
      // enabled, wechat and bank disabled, and all three titles null.
      String tmpAlipayTitle = defaultAlipayTitle;
      String tmpWechatTitle = defaultWechatTitle;
      String tmpBankTitle = defaultBankTitle;
      boolean tmpAlipayPayout = defaultAlipayPayout;
      boolean tmpWechatPayout = defaultWechatPayout;
      boolean tmpBankPayout = defaultBankPayout;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "alipay_title":
            tmpAlipayTitle = alipayTitleAdapter.read(jsonReader);
            break;
          case "wechat_title":
            tmpWechatTitle = wechatTitleAdapter.read(jsonReader);
            break;
          case "bank_title":
            tmpBankTitle = bankTitleAdapter.read(jsonReader);
            break;
          case "alipay_payout":
            // The returned Boolean is unboxed into a primitive. A JSON null for this key makes
            // Gson's Boolean adapter return null, and the unboxing then throws
            // NullPointerException, while an absent key keeps false. The two flags below behave
            // the same way.
            tmpAlipayPayout = alipayPayoutAdapter.read(jsonReader);
            break;
          case "wechat_payout":
            tmpWechatPayout = wechatPayoutAdapter.read(jsonReader);
            break;
          case "bank_payout":
            tmpBankPayout = bankPayoutAdapter.read(jsonReader);
            break;
          default:
            // Unknown keys are skipped so that extra server fields do not break parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor order: the three titles, then the three flags.
      return new PayoutConfigValue(tmpAlipayTitle, tmpWechatTitle, tmpBankTitle, tmpAlipayPayout,
          tmpWechatPayout, tmpBankPayout);
    }
  }
}
