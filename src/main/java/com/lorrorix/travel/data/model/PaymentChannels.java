/*
 * Gson TypeAdapter for WithdrawNode that groups four payout sections under the keys taxi_driver,
 * alipay, wechat_with_application and bank_card. Each section is delegated to the adapter the
 * given Gson returns for its type, and read reassembles them into a TripSummary. A section whose
 * key is absent is passed on as null, so callers must expect any of the four to be missing.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.BankCardValue;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.Contact;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.TaxiDriverInfo;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.WechatAccount;

import java.io.IOException;

abstract class PaymentChannels extends NodeBeanValue {

  /**
   * The argument order is taxi driver, contact, wechat account, bank card. NodeBeanValue and the
   * TripSummary built in read both receive this same order.
   */
  PaymentChannels(TaxiDriverInfo taxiDriver, Contact contact,
      WechatAccount wechatAccount, BankCardValue bankCard) {
    super(taxiDriver, contact, wechatAccount, bankCard);
  }

  public static final class PaymentChannelsTypeAdapter extends TypeAdapter<WithdrawNode> {
    private final TypeAdapter<TaxiDriverInfo> taxiDriverAdapter;
    /**
     * The alipay section is typed as Contact, so whatever adapter Gson returns for Contact decides
     * its JSON shape.
     */
    private final TypeAdapter<Contact> alipayAdapter;
    private final TypeAdapter<WechatAccount> wechatAdapter;
    private final TypeAdapter<BankCardValue> bankCardAdapter;

    // values used for fields missing from the JSON
    private TaxiDriverInfo defaultTaxiDriver = null;
    private Contact defaultAlipay = null;
    private WechatAccount defaultWechat = null;
    private BankCardValue defaultBankCard = null;

    /**
     * One lookup per section type, done once at construction.
     */
    public PaymentChannelsTypeAdapter(Gson gson) {
      this.taxiDriverAdapter = gson.getAdapter(TaxiDriverInfo.class);
      this.alipayAdapter = gson.getAdapter(Contact.class);
      this.wechatAdapter = gson.getAdapter(WechatAccount.class);
      this.bankCardAdapter = gson.getAdapter(BankCardValue.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, WithdrawNode object) throws IOException {
      // A null node is written as a JSON null rather than an object of four nulls.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Sections are written in a fixed order. Read matches them by name, so the order on input is
      // free.
      jsonWriter.beginObject();
      jsonWriter.name("taxi_driver");
      taxiDriverAdapter.write(jsonWriter, object.getTaxiDriver());
      jsonWriter.name("alipay");
      alipayAdapter.write(jsonWriter, object.getContact());
      jsonWriter.name("wechat_with_application");
      wechatAdapter.write(jsonWriter, object.getWechatAccount());
      jsonWriter.name("bank_card");
      bankCardAdapter.write(jsonWriter, object.getBankCard());
      jsonWriter.endObject();
    }

    @Override
    public WithdrawNode read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and yields a null node.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // All four sections start null and are replaced only when their key appears. A repeated key
      // keeps its last value.
      TaxiDriverInfo tmpTaxiDriver = defaultTaxiDriver;
      Contact tmpAlipay = defaultAlipay;
      WechatAccount tmpWechat = defaultWechat;
      BankCardValue tmpBankCard = defaultBankCard;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "taxi_driver":
            tmpTaxiDriver = taxiDriverAdapter.read(jsonReader);
            break;
          case "alipay":
            tmpAlipay = alipayAdapter.read(jsonReader);
            break;
          // The wechat section must arrive under wechat_with_application. Any other spelling falls
          // into the skip branch and leaves the section null.
          case "wechat_with_application":
            tmpWechat = wechatAdapter.read(jsonReader);
            break;
          case "bank_card":
            tmpBankCard = bankCardAdapter.read(jsonReader);
            break;
          default:
            // Skipping unknown keys lets the payload carry extra sections without breaking
            // parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The section values are passed to TripSummary in the same order as the constructor above.
      return new TripSummary(tmpTaxiDriver, tmpAlipay, tmpWechat, tmpBankCard);
    }
  }
}
