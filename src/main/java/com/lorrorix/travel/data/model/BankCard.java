/*
 * Gson TypeAdapter for BankCardValue that writes four string fields as one flat JSON object and
 * reads that object back into a BankCardData. On read, key order does not matter, unknown keys are
 * skipped and absent keys keep their default. The per-field adapters come from the Gson passed to
 * the constructor, so string handling follows that instance.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.BankCardValue;

import java.io.IOException;

abstract class BankCard extends BankCardValue2 {

  /**
   * Passes the four strings to BankCardValue2 unchanged and in the same order.
   */
  BankCard(String bankName, String cardNumber, String name, String bankEnum) {
    super(bankName, cardNumber, name, bankEnum);
  }

  public static final class BankCardTypeAdapter extends TypeAdapter<BankCardValue> {
    private final TypeAdapter<String> bankNameAdapter;
    private final TypeAdapter<String> cardNumberAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> bankEnumAdapter;

    // values used for fields missing from the JSON
    private String defaultBankName = null;
    private String defaultCardNumber = null;
    private String defaultName = null;
    private String defaultBankEnum = null;

    /**
     * Each String adapter is looked up once here, so write and read reuse it instead of asking
     * Gson on every call.
     */
    public BankCardTypeAdapter(Gson gson) {
      this.bankNameAdapter = gson.getAdapter(String.class);
      this.cardNumberAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.bankEnumAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, BankCardValue object) throws IOException {
      // A null card is written as a JSON null rather than an empty object, and read turns that
      // null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("bank_name");
      bankNameAdapter.write(jsonWriter, object.getCardHolder());
      jsonWriter.name("card_number");
      cardNumberAdapter.write(jsonWriter, object.getCardNumber());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getBranch());
      jsonWriter.name("bank_enum");
      bankEnumAdapter.write(jsonWriter, object.getBankEnum());
      jsonWriter.endObject();
    }

    @Override
    public BankCardValue read(JsonReader jsonReader) throws IOException {
      // Consumes the null token so the reader stays positioned for the enclosing structure, then
      // returns without building a card.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each field starts at its default, so a key absent from the JSON yields null. A repeated
      // key overwrites the earlier value, so the last occurrence wins.
      String tmpBankName = defaultBankName;
      String tmpCardNumber = defaultCardNumber;
      String tmpName = defaultName;
      String tmpBankEnum = defaultBankEnum;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "bank_name":
            tmpBankName = bankNameAdapter.read(jsonReader);
            break;
          case "card_number":
            tmpCardNumber = cardNumberAdapter.read(jsonReader);
            break;
          case "name":
            tmpName = nameAdapter.read(jsonReader);
            break;
          case "bank_enum":
            tmpBankEnum = bankEnumAdapter.read(jsonReader);
            break;
          default:
            // Unknown values must be skipped, or the next nextName call would land inside an
            // unread value and fail.
            jsonReader.skipValue();
        }
      }
      // Consumes the closing brace, leaving the reader on the token after this object for the
      // caller.
      jsonReader.endObject();
      return new BankCardData(tmpBankName, tmpCardNumber, tmpName, tmpBankEnum);
    }
  }
}
