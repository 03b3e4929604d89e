/*
 * Declares the wire messages and enums of one protocol-buffer schema on the protobuf lite runtime,
 * all nested in the holder class Msgs. Each message type keeps its fields in private members,
 * offers getters through a matching OrBuilder interface, and is changed only through its nested
 * Builder, which calls copyOnWrite and then a private setter on the instance it wraps. writeTo and
 * getSerializedSize emit a field only when it differs from its default, and the size is cached
 * after the first computation. The static parseFrom overloads pass DEFAULT_INSTANCE to
 * GeneratedMessageLite, which fills a new instance through the MERGE_FROM_STREAM branch of
 * dynamicMethod. Messages carries a repeated list of Message, and ClientLocation and
 * ReportLocation each embed an optional Location; the enums map wire numbers to constants and fall
 * back to UNRECOGNIZED for numbers they do not list.
 */
package pb;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Msgs {
  /**
   * Msgs only groups the nested types, and the private constructor keeps it from being
   * instantiated.
   */
  private Msgs() {}
  /**
   * Hello2Client and its Builder share this read side, so code that only reads the error can take
   * either one; a Builder answers from the instance it currently wraps.
   */
  public interface Hello2ClientOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * Returns the raw wire number of the error field, including numbers AuthError does not list,
     * while getError maps those same numbers to UNRECOGNIZED.
     */
    int getErrorValue();

    Hello2Client.AuthError getError();
  }

  /**
   * Holds one enum field, error_, at field number 1. With error_ at 0 (OK), writeTo emits nothing,
   * so a default Hello2Client serializes to zero bytes and an empty input parses back to the
   * default.
   */
  public  static final class Hello2Client extends
      GeneratedMessageLite<
          Hello2Client, Hello2Client.Builder> implements
      Hello2ClientOrBuilder {
    /**
     * Starts error_ at 0, the number of AuthError.OK, which is also the value writeTo and VISIT
     * treat as unset.
     */
    private Hello2Client() {
      error_ = 0;
    }

    /**
     * Enum for the error field. Wire numbers are kept as plain ints in error_ and are turned into
     * constants only when read, so a parse followed by a re-serialize leaves an unknown number
     * unchanged.
     */
    public enum AuthError
        implements Internal.EnumLite {
      OK(0),
      FAILED(1),
      /**
       * forNumber never yields UNRECOGNIZED, so it reaches callers only as the fallback in
       * getError. Its getNumber returns -1, so passing it to setError stores -1 in error_.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * These constants repeat the numbers as compile-time ints so they can be used as switch
       * labels over getErrorValue().
       */
      public static final int OK_VALUE = 0;
      public static final int FAILED_VALUE = 1;


      /**
       * Returns the number given to the constant at construction, which is -1 for UNRECOGNIZED.
       */
      public final int getNumber() {
        return value;
      }

      /**
       * Gives the same result as forNumber, so an unlisted number yields null rather than an
       * exception; for example, valueOf(2) is null.
       */
      @Deprecated
      public static AuthError valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Maps 0 to OK and 1 to FAILED and returns null for any other int, -1 included, so callers
       * such as getError must handle null.
       */
      public static AuthError forNumber(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return FAILED;
          default: return null;
        }
      }

      /**
       * Exposes the lookup the runtime uses to turn wire numbers into constants. The lookup
       * delegates to forNumber, so it also answers null for unlisted numbers.
       */
      public static Internal.EnumLiteMap<AuthError>
      internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          AuthError> internalValueMap =
            new Internal.EnumLiteMap<AuthError>() {
              public AuthError findValueByNumber(int number) {
                return AuthError.forNumber(number);
              }
            };

      /**
       * Holds the wire number, fixed for each constant when the constant is created.
       */
      private final int value;

      private AuthError(int value) {
        this.value = value;
      }
    }

    /**
     * writeTo and getSerializedSize pass this field number to the encoder. Combined with the
     * varint wire type 0, it gives the tag matched in MERGE_FROM_STREAM: (1 << 3) | 0 = 8.
     */
    public static final int ERROR_FIELD_NUMBER = 1;
    /**
     * Holds the raw number rather than an AuthError, so a value such as 7 read from the wire stays
     * intact; 0 means OK and is left out of the encoding.
     */
    private int error_;

    @Override
    public final int getErrorValue() {
      return error_;
    }

    /**
     * Converts the stored number on each call. For example, error_ 1 gives FAILED and 0 gives OK,
     * while 7 has no constant, so forNumber returns null and UNRECOGNIZED comes back, even though
     * getErrorValue still reports 7.
     */
    @Override
    public final AuthError getError() {
      @SuppressWarnings("deprecation")
      AuthError result = AuthError.forNumber(error_);
      return result == null ? AuthError.UNRECOGNIZED : result;
    }

    /**
     * Stores any int without checking it against AuthError, so values such as 5 or -3 are accepted
     * and later written as they are.
     */
    private void setErrorValue(int value) {
      error_ = value;
    }

    /**
     * Rejects null with NullPointerException before touching error_, so a failed call leaves the
     * field as it was.
     */
    private void setError(AuthError value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      error_ = value.getNumber();
    }

    /**
     * Resets the field to 0, the value the constructor sets, after which writeTo skips it.
     */
    private void clearError() {
      
      error_ = 0;
    }

    /**
     * Writes field 1 only when error_ is not 0. Any non-zero value, listed or not, is encoded as
     * an enum varint.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (error_ != AuthError.OK.getNumber()) {
        output.writeEnum(1, error_);
      }
    }

    /**
     * Computes the encoded length once and keeps it in memoizedSerializedSize, where -1 means not
     * yet computed; the private setters do not reset it, so the cached size matches only while the
     * fields stay as they were at the first call. Example: error_ 1 costs a 1-byte tag plus a
     * 1-byte varint, 2 bytes in all, while -1 is sign-extended to a 10-byte varint, 11 bytes in
     * all.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if (error_ != AuthError.OK.getNumber()) {
          size += CodedOutputStream.computeEnumSize(1, error_);
        }
        memoizedSerializedSize = size;
      }
      return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE to GeneratedMessageLite as the template of
     * the type to build. Malformed or truncated data surfaces as InvalidProtocolBufferException.
     */
    public static Hello2Client parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Takes an extension registry like the other overloads, but this type's MERGE_FROM_STREAM
     * branch never reads arg1, so the registry has no effect on the result.
     */
    public static Hello2Client parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses the whole array as one message, because the MERGE_FROM_STREAM loop keeps reading tags
     * until the input reports 0 at its end.
     */
    public static Hello2Client parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Hello2Client parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream up to its end as one message, so the stream must hold exactly one
     * Hello2Client; parseDelimitedFrom handles several messages written back to back.
     */
    public static Hello2Client parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Hello2Client parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, so several messages can share one
     * stream and each call reads exactly one of them.
     */
    public static Hello2Client parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Hello2Client parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from a CodedInputStream that the caller has already wrapped, the same type that
     * MERGE_FROM_STREAM reads tags from.
     */
    public static Hello2Client parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Hello2Client parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a Builder that wraps DEFAULT_INSTANCE. The first setter makes a copy, so calling
     * build with nothing set yields an all-default message.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into a copy of the default instance. For Hello2Client, error_ carries
     * over only when it is non-zero, because VISIT treats 0 as unset and the result keeps 0 in
     * that case anyway.
     */
    public static Builder newBuilder(Hello2Client prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for Hello2Client. Getters read the wrapped instance, and each setter calls
     * copyOnWrite first so it never changes DEFAULT_INSTANCE or an instance already handed out,
     * then delegates to the private setter.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Hello2Client, Builder> implements
        Hello2ClientOrBuilder {
      // Construct using pb.Msgs.Hello2Client.newBuilder()
      private Builder() {
        // Wraps DEFAULT_INSTANCE until the first change. The constructor is private, so a Builder
        // comes only from newBuilder or from the NEW_BUILDER case.
        super(DEFAULT_INSTANCE);
      }


      @Override
      public final int getErrorValue() {
        return instance.getErrorValue();
      }

      /**
       * Accepts any int, including numbers AuthError does not list. copyOnWrite runs first, so the
       * shared default stays unchanged.
       */
      public final Builder setErrorValue(int value) {
        copyOnWrite();
        instance.setErrorValue(value);
        return this;
      }

      @Override
      public final AuthError getError() {
        return instance.getError();
      }

      /**
       * copyOnWrite runs before the null check inside setError, so a null argument still leaves
       * the builder on its own copy, with error_ unchanged.
       */
      public final Builder setError(AuthError value) {
        copyOnWrite();
        instance.setError(value);
        return this;
      }

      /**
       * Returns error_ to 0 (OK) on the builder's own copy, which takes the field out of the
       * encoding.
       */
      public final Builder clearError() {
        copyOnWrite();
        instance.clearError();
        return this;
      }
    }
    /**
     * This is the single dispatch point for the operations named by GeneratedMessageLite.MethodToInvoke; an operation with no case
     * here throws UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Each case answers one runtime request. MERGE_FROM_STREAM falls through into
      // GET_DEFAULT_INSTANCE, so moving either case would change what a stream merge returns.
      switch (method) {
        // Returns a fresh instance with error_ at 0 for the runtime to fill or copy into.
        case NEW_MUTABLE_INSTANCE: {
          return new Hello2Client();
        }
        // Answers with a non-null object without looking at any field, since no field of
        // Hello2Client is checked for initialization here.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Has nothing to freeze, because the only field is an int.
        case MAKE_IMMUTABLE: {
          return null;
        }
        // Returns a Builder that wraps DEFAULT_INSTANCE, the same as newBuilder().
        case NEW_BUILDER: {
          return new Builder();
        }
        // arg0 is the visitor and arg1 the other message. error_ counts as present only when
        // non-zero, so merging in a message whose error_ is 0 keeps this instance's value.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Hello2Client other = (Hello2Client) arg1;
          error_ = visitor.visitInt(error_ != 0, error_, other.error_ != 0, other.error_);
          return this;
        }
        // Reads tags from the CodedInputStream in arg0 into this instance until the input ends or
        // skipField reports a stop. The extension registry in arg1 is not read for this type.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              // Tag is (field number << 3) | wire type; 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 with wire type 0. A later occurrence in the same input
                // overwrites an earlier one.
                case 8:
                  error_ = input.readEnum();
                  break;
                // Any tag not listed lands here. A false result from input.skipField(tag) stops the loop
                // the same way tag 0 does.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so the parse failure travels out
              // wrapped in RuntimeException, carrying this partly filled instance as the
              // unfinished message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Converts any other I/O failure into InvalidProtocolBufferException, keeping only
              // its message text, and wraps it the same way so the caller sees one exception type.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Parsing is done; falls through to return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the parser lazily with double-checked locking. PARSER is volatile, and the
        // second null check under the class lock keeps two threads from each installing their own
        // parser.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Hello2Client.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Fails fast with UnsupportedOperationException for any request this type does not handle,
        // instead of returning null.
        default:
          throw new UnsupportedOperationException();
      }
    }


    /**
     * Built during class initialization. Every Builder starts from this instance and every
     * parseFrom uses it as its template.
     */
    private static final Hello2Client DEFAULT_INSTANCE = new Hello2Client();
    static {
      // Frozen before other code can reach it, so a builder must copy it through copyOnWrite
      // instead of changing it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared frozen instance, whose getters give the field defaults: error_ 0, read as
     * OK.
     */
    public static Hello2Client getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Set once by the GET_PARSER case and read without locking; volatile makes the installed
     * parser visible to other threads.
     */
    private static volatile Parser<Hello2Client> PARSER;

    /**
     * Returns the default instance's parser, obtained through getParserForType.
     */
    public static Parser<Hello2Client> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Hello2Server and its Builder share this read side. Each text field has two getters: one
   * returns the String, the other re-encodes it as UTF-8 bytes.
   */
  public interface Hello2ServerOrBuilder extends
      MessageLiteOrBuilder {

    String getAccessToken();
    com.google.protobuf.ByteString
        getAccessTokenBytes();

    String getSessionId();
    com.google.protobuf.ByteString
        getSessionIdBytes();

    String getDeviceId();
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    String getDeviceDesc();
    com.google.protobuf.ByteString
        getDeviceDescBytes();

    String getOS();
    com.google.protobuf.ByteString
        getOSBytes();

    String getOSVersion();
    com.google.protobuf.ByteString
        getOSVersionBytes();

    String getAppBundleId();
    com.google.protobuf.ByteString
        getAppBundleIdBytes();

    String getAppVersion();
    com.google.protobuf.ByteString
        getAppVersionBytes();

    String getApnsDeviceToken();
    com.google.protobuf.ByteString
        getApnsDeviceTokenBytes();

    String getAliyunPushDeviceId();
    com.google.protobuf.ByteString
        getAliyunPushDeviceIdBytes();
  }

  /**
   * Holds ten text fields, numbered 1 to 10 in declaration order. An empty string means unset:
   * writeTo skips it, and since the parse loop assigns whatever it reads, the last occurrence of a
   * field on the wire wins.
   */
  public  static final class Hello2Server extends
      GeneratedMessageLite<
          Hello2Server, Hello2Server.Builder> implements
      Hello2ServerOrBuilder {
    /**
     * Starts every field at the empty string, so the getters never return null here and the
     * isEmpty checks in writeTo and VISIT have a value to test.
     */
    private Hello2Server() {
      accessToken_ = "";
      sessionId_ = "";
      deviceId_ = "";
      deviceDesc_ = "";
      oS_ = "";
      oSVersion_ = "";
      appBundleId_ = "";
      appVersion_ = "";
      apnsDeviceToken_ = "";
      aliyunPushDeviceId_ = "";
    }
    /**
     * Field 1 is length-delimited, so its tag is (1 << 3) | 2 = 10, the value matched in
     * MERGE_FROM_STREAM.
     */
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    private String accessToken_;

    @Override
    public final String getAccessToken() {
      return accessToken_;
    }

    /**
     * Encodes the String with copyFromUtf8 on every call, so each call produces a new ByteString
     * and nothing is cached. For example, "abc" gives 3 bytes, and a character such as é adds 2
     * bytes instead of 1.
     */
    @Override
    public final com.google.protobuf.ByteString
        getAccessTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(accessToken_);
    }

    /**
     * Stores the String after the null check. Unlike setAccessTokenBytes, this setter does no
     * UTF-8 check.
     */
    private void setAccessToken(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      accessToken_ = value;
    }

    /**
     * Resets the field to the default instance's value, the empty string, which drops it from the
     * encoding.
     */
    private void clearAccessToken() {
      
      accessToken_ = getDefaultInstance().getAccessToken();
    }

    /**
     * After rejecting null, checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 before
     * they are decoded, so only decodable input ever reaches accessToken_.
     */
    private void setAccessTokenBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      accessToken_ = value.toStringUtf8();
    }

    /**
     * Field 2 has tag (2 << 3) | 2 = 18. Like every text field here, the empty string marks it as
     * unset.
     */
    public static final int SESSION_ID_FIELD_NUMBER = 2;
    private String sessionId_;

    @Override
    public final String getSessionId() {
      return sessionId_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getSessionIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sessionId_);
    }

    /**
     * Applies the same rules as setAccessToken: null throws before the assignment, and any other
     * String is stored as given.
     */
    private void setSessionId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      sessionId_ = value;
    }

    private void clearSessionId() {
      
      sessionId_ = getDefaultInstance().getSessionId();
    }

    private void setSessionIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      sessionId_ = value.toStringUtf8();
    }

    /**
     * Field 3 has tag (3 << 3) | 2 = 26.
     */
    public static final int DEVICE_ID_FIELD_NUMBER = 3;
    private String deviceId_;

    @Override
    public final String getDeviceId() {
      return deviceId_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }

    private void setDeviceId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      deviceId_ = value;
    }

    private void clearDeviceId() {
      
      deviceId_ = getDefaultInstance().getDeviceId();
    }

    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      deviceId_ = value.toStringUtf8();
    }

    /**
     * Field 4 has tag (4 << 3) | 2 = 34.
     */
    public static final int DEVICE_DESC_FIELD_NUMBER = 4;
    private String deviceDesc_;

    @Override
    public final String getDeviceDesc() {
      return deviceDesc_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getDeviceDescBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceDesc_);
    }

    private void setDeviceDesc(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      deviceDesc_ = value;
    }

    private void clearDeviceDesc() {
      
      deviceDesc_ = getDefaultInstance().getDeviceDesc();
    }

    private void setDeviceDescBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      deviceDesc_ = value.toStringUtf8();
    }

    /**
     * Field 5 has tag (5 << 3) | 2 = 42. The member name oS_ goes with getOS and setOS.
     */
    public static final int OS_FIELD_NUMBER = 5;
    private String oS_;

    @Override
    public final String getOS() {
      return oS_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getOSBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(oS_);
    }

    private void setOS(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      oS_ = value;
    }

    private void clearOS() {
      
      oS_ = getDefaultInstance().getOS();
    }

    private void setOSBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      oS_ = value.toStringUtf8();
    }

    /**
     * Field 6 has tag (6 << 3) | 2 = 50.
     */
    public static final int OS_VERSION_FIELD_NUMBER = 6;
    private String oSVersion_;

    @Override
    public final String getOSVersion() {
      return oSVersion_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getOSVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(oSVersion_);
    }

    private void setOSVersion(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      oSVersion_ = value;
    }

    private void clearOSVersion() {
      
      oSVersion_ = getDefaultInstance().getOSVersion();
    }

    private void setOSVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      oSVersion_ = value.toStringUtf8();
    }

    /**
     * Field 7 has tag (7 << 3) | 2 = 58.
     */
    public static final int APP_BUNDLE_ID_FIELD_NUMBER = 7;
    private String appBundleId_;

    @Override
    public final String getAppBundleId() {
      return appBundleId_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getAppBundleIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appBundleId_);
    }

    private void setAppBundleId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      appBundleId_ = value;
    }

    private void clearAppBundleId() {
      
      appBundleId_ = getDefaultInstance().getAppBundleId();
    }

    private void setAppBundleIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      appBundleId_ = value.toStringUtf8();
    }

    /**
     * Field 8 has tag (8 << 3) | 2 = 66.
     */
    public static final int APP_VERSION_FIELD_NUMBER = 8;
    private String appVersion_;

    @Override
    public final String getAppVersion() {
      return appVersion_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getAppVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
    }

    private void setAppVersion(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      appVersion_ = value;
    }

    private void clearAppVersion() {
      
      appVersion_ = getDefaultInstance().getAppVersion();
    }

    private void setAppVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      appVersion_ = value.toStringUtf8();
    }

    /**
     * Field 9 has tag (9 << 3) | 2 = 74.
     */
    public static final int APNS_DEVICE_TOKEN_FIELD_NUMBER = 9;
    private String apnsDeviceToken_;

    @Override
    public final String getApnsDeviceToken() {
      return apnsDeviceToken_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getApnsDeviceTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(apnsDeviceToken_);
    }

    private void setApnsDeviceToken(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      apnsDeviceToken_ = value;
    }

    private void clearApnsDeviceToken() {
      
      apnsDeviceToken_ = getDefaultInstance().getApnsDeviceToken();
    }

    private void setApnsDeviceTokenBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      apnsDeviceToken_ = value.toStringUtf8();
    }

    /**
     * Field 10 has tag (10 << 3) | 2 = 82, which still fits in a one-byte varint because it is
     * below 128.
     */
    public static final int ALIYUN_PUSH_DEVICE_ID_FIELD_NUMBER = 10;
    private String aliyunPushDeviceId_;

    @Override
    public final String getAliyunPushDeviceId() {
      return aliyunPushDeviceId_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getAliyunPushDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(aliyunPushDeviceId_);
    }

    private void setAliyunPushDeviceId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      aliyunPushDeviceId_ = value;
    }

    private void clearAliyunPushDeviceId() {
      
      aliyunPushDeviceId_ = getDefaultInstance().getAliyunPushDeviceId();
    }

    private void setAliyunPushDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      aliyunPushDeviceId_ = value.toStringUtf8();
    }

    /**
     * Writes the non-empty fields in field-number order from 1 to 10. A field holding the empty
     * string looks the same on the wire as one that was never set, so a receiver cannot tell the
     * two apart.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (!accessToken_.isEmpty()) {
        output.writeString(1, getAccessToken());
      }
      if (!sessionId_.isEmpty()) {
        output.writeString(2, getSessionId());
      }
      if (!deviceId_.isEmpty()) {
        output.writeString(3, getDeviceId());
      }
      if (!deviceDesc_.isEmpty()) {
        output.writeString(4, getDeviceDesc());
      }
      if (!oS_.isEmpty()) {
        output.writeString(5, getOS());
      }
      if (!oSVersion_.isEmpty()) {
        output.writeString(6, getOSVersion());
      }
      if (!appBundleId_.isEmpty()) {
        output.writeString(7, getAppBundleId());
      }
      if (!appVersion_.isEmpty()) {
        output.writeString(8, getAppVersion());
      }
      if (!apnsDeviceToken_.isEmpty()) {
        output.writeString(9, getApnsDeviceToken());
      }
      if (!aliyunPushDeviceId_.isEmpty()) {
        output.writeString(10, getAliyunPushDeviceId());
      }
    }

    /**
     * Each non-empty field costs a 1-byte tag, a varint length and its UTF-8 bytes. For example,
     * sessionId_ "abc" adds 1 + 1 + 3 = 5 bytes, and a 200-byte deviceDesc_ adds 1 + 2 + 200 = 203
     * because 200 needs a two-byte length. The total is cached in memoizedSerializedSize.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if (!accessToken_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(1, getAccessToken());
        }
        if (!sessionId_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(2, getSessionId());
        }
        if (!deviceId_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(3, getDeviceId());
        }
        if (!deviceDesc_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(4, getDeviceDesc());
        }
        if (!oS_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(5, getOS());
        }
        if (!oSVersion_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(6, getOSVersion());
        }
        if (!appBundleId_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(7, getAppBundleId());
        }
        if (!appVersion_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(8, getAppVersion());
        }
        if (!apnsDeviceToken_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(9, getApnsDeviceToken());
        }
        if (!aliyunPushDeviceId_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(10, getAliyunPushDeviceId());
        }
        memoizedSerializedSize = size;
      }
      return size;
    }

    /**
     * Every overload parses with DEFAULT_INSTANCE as the template. A text field holding invalid
     * UTF-8 fails the parse, because MERGE_FROM_STREAM reads each one with readStringRequireUtf8.
     */
    public static Hello2Server parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Hello2Server parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Hello2Server parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Hello2Server parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Hello2Server parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Hello2Server parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed Hello2Server, so several can be read in turn from one stream.
     */
    public static Hello2Server parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Hello2Server parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Hello2Server parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Hello2Server parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a Builder around the default instance, with all ten fields empty until a setter
     * runs.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies every non-empty field of the prototype, since VISIT treats the empty string as unset.
     */
    public static Builder newBuilder(Hello2Server prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for Hello2Server. The String and Bytes setters for each field both go through
     * copyOnWrite before changing the wrapped instance.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Hello2Server, Builder> implements
        Hello2ServerOrBuilder {
      // Construct using pb.Msgs.Hello2Server.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Reads from the builder's current instance, so the value reflects every setter called so
       * far.
       */
      @Override
      public final String getAccessToken() {
        return instance.getAccessToken();
      }

      @Override
      public final com.google.protobuf.ByteString
          getAccessTokenBytes() {
        return instance.getAccessTokenBytes();
      }

      /**
       * copyOnWrite runs before the null check in the instance setter, so setAccessToken(null)
       * throws after the builder has already moved to its own copy.
       */
      public final Builder setAccessToken(
          String value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
      }

      public final Builder clearAccessToken() {
        copyOnWrite();
        instance.clearAccessToken();
        return this;
      }

      /**
       * Takes raw bytes. Invalid UTF-8 makes the instance setter throw, leaving the previous
       * accessToken_ on the builder's copy.
       */
      public final Builder setAccessTokenBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAccessTokenBytes(value);
        return this;
      }

      @Override
      public final String getSessionId() {
        return instance.getSessionId();
      }

      @Override
      public final com.google.protobuf.ByteString
          getSessionIdBytes() {
        return instance.getSessionIdBytes();
      }

      public final Builder setSessionId(
          String value) {
        copyOnWrite();
        instance.setSessionId(value);
        return this;
      }

      public final Builder clearSessionId() {
        copyOnWrite();
        instance.clearSessionId();
        return this;
      }

      public final Builder setSessionIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSessionIdBytes(value);
        return this;
      }

      @Override
      public final String getDeviceId() {
        return instance.getDeviceId();
      }

      @Override
      public final com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }

      public final Builder setDeviceId(
          String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }

      public final Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }

      public final Builder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      @Override
      public final String getDeviceDesc() {
        return instance.getDeviceDesc();
      }

      @Override
      public final com.google.protobuf.ByteString
          getDeviceDescBytes() {
        return instance.getDeviceDescBytes();
      }

      public final Builder setDeviceDesc(
          String value) {
        copyOnWrite();
        instance.setDeviceDesc(value);
        return this;
      }

      public final Builder clearDeviceDesc() {
        copyOnWrite();
        instance.clearDeviceDesc();
        return this;
      }

      public final Builder setDeviceDescBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceDescBytes(value);
        return this;
      }

      @Override
      public final String getOS() {
        return instance.getOS();
      }

      @Override
      public final com.google.protobuf.ByteString
          getOSBytes() {
        return instance.getOSBytes();
      }

      /**
       * Sets field 5; the empty string makes the field count as unset again.
       */
      public final Builder setOS(
          String value) {
        copyOnWrite();
        instance.setOS(value);
        return this;
      }

      public final Builder clearOS() {
        copyOnWrite();
        instance.clearOS();
        return this;
      }

      public final Builder setOSBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOSBytes(value);
        return this;
      }

      @Override
      public final String getOSVersion() {
        return instance.getOSVersion();
      }

      @Override
      public final com.google.protobuf.ByteString
          getOSVersionBytes() {
        return instance.getOSVersionBytes();
      }

      public final Builder setOSVersion(
          String value) {
        copyOnWrite();
        instance.setOSVersion(value);
        return this;
      }

      public final Builder clearOSVersion() {
        copyOnWrite();
        instance.clearOSVersion();
        return this;
      }

      public final Builder setOSVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOSVersionBytes(value);
        return this;
      }

      @Override
      public final String getAppBundleId() {
        return instance.getAppBundleId();
      }

      @Override
      public final com.google.protobuf.ByteString
          getAppBundleIdBytes() {
        return instance.getAppBundleIdBytes();
      }

      public final Builder setAppBundleId(
          String value) {
        copyOnWrite();
        instance.setAppBundleId(value);
        return this;
      }

      public final Builder clearAppBundleId() {
        copyOnWrite();
        instance.clearAppBundleId();
        return this;
      }

      public final Builder setAppBundleIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppBundleIdBytes(value);
        return this;
      }

      @Override
      public final String getAppVersion() {
        return instance.getAppVersion();
      }

      @Override
      public final com.google.protobuf.ByteString
          getAppVersionBytes() {
        return instance.getAppVersionBytes();
      }

      public final Builder setAppVersion(
          String value) {
        copyOnWrite();
        instance.setAppVersion(value);
        return this;
      }

      public final Builder clearAppVersion() {
        copyOnWrite();
        instance.clearAppVersion();
        return this;
      }

      public final Builder setAppVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppVersionBytes(value);
        return this;
      }

      @Override
      public final String getApnsDeviceToken() {
        return instance.getApnsDeviceToken();
      }

      @Override
      public final com.google.protobuf.ByteString
          getApnsDeviceTokenBytes() {
        return instance.getApnsDeviceTokenBytes();
      }

      public final Builder setApnsDeviceToken(
          String value) {
        copyOnWrite();
        instance.setApnsDeviceToken(value);
        return this;
      }

      public final Builder clearApnsDeviceToken() {
        copyOnWrite();
        instance.clearApnsDeviceToken();
        return this;
      }

      public final Builder setApnsDeviceTokenBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setApnsDeviceTokenBytes(value);
        return this;
      }

      @Override
      public final String getAliyunPushDeviceId() {
        return instance.getAliyunPushDeviceId();
      }

      @Override
      public final com.google.protobuf.ByteString
          getAliyunPushDeviceIdBytes() {
        return instance.getAliyunPushDeviceIdBytes();
      }

      /**
       * Sets field 10, the last field in write order.
       */
      public final Builder setAliyunPushDeviceId(
          String value) {
        copyOnWrite();
        instance.setAliyunPushDeviceId(value);
        return this;
      }

      public final Builder clearAliyunPushDeviceId() {
        copyOnWrite();
        instance.clearAliyunPushDeviceId();
        return this;
      }

      public final Builder setAliyunPushDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAliyunPushDeviceIdBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch follows the same layout as Hello2Client: MERGE_FROM_STREAM falls through to
      // return DEFAULT_INSTANCE.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Hello2Server();
        }
        // Answers with a non-null object without checking any of the ten strings.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Has nothing to freeze, because Strings are immutable and there are no list fields.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // A field counts as present when non-empty. Merging in another message therefore copies
        // only its non-empty strings and keeps this instance's values where the other's are empty.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Hello2Server other = (Hello2Server) arg1;
          accessToken_ = visitor.visitString(!accessToken_.isEmpty(), accessToken_,
              !other.accessToken_.isEmpty(), other.accessToken_);
          sessionId_ = visitor.visitString(!sessionId_.isEmpty(), sessionId_,
              !other.sessionId_.isEmpty(), other.sessionId_);
          deviceId_ = visitor.visitString(!deviceId_.isEmpty(), deviceId_,
              !other.deviceId_.isEmpty(), other.deviceId_);
          deviceDesc_ = visitor.visitString(!deviceDesc_.isEmpty(), deviceDesc_,
              !other.deviceDesc_.isEmpty(), other.deviceDesc_);
          oS_ = visitor.visitString(!oS_.isEmpty(), oS_, !other.oS_.isEmpty(), other.oS_);
          oSVersion_ = visitor.visitString(!oSVersion_.isEmpty(), oSVersion_,
              !other.oSVersion_.isEmpty(), other.oSVersion_);
          appBundleId_ = visitor.visitString(!appBundleId_.isEmpty(), appBundleId_,
              !other.appBundleId_.isEmpty(), other.appBundleId_);
          appVersion_ = visitor.visitString(!appVersion_.isEmpty(), appVersion_,
              !other.appVersion_.isEmpty(), other.appVersion_);
          apnsDeviceToken_ = visitor.visitString(!apnsDeviceToken_.isEmpty(), apnsDeviceToken_,
              !other.apnsDeviceToken_.isEmpty(), other.apnsDeviceToken_);
          aliyunPushDeviceId_ = visitor.visitString(!aliyunPushDeviceId_.isEmpty(), aliyunPushDeviceId_,
              !other.aliyunPushDeviceId_.isEmpty(), other.aliyunPushDeviceId_);
          return this;
        }
        // Loops over tags until end of input. The ten known tags run from 10 to 82 in steps of 8,
        // one per field number.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              // Tag is (field number << 3) | wire type; 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10:
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8,
                  // and the catch below wraps it with this partly filled instance.
                  accessToken_ = input.readStringRequireUtf8();
                  break;
                case 18:
                  sessionId_ = input.readStringRequireUtf8();
                  break;
                case 26:
                  deviceId_ = input.readStringRequireUtf8();
                  break;
                case 34:
                  deviceDesc_ = input.readStringRequireUtf8();
                  break;
                case 42:
                  oS_ = input.readStringRequireUtf8();
                  break;
                case 50:
                  oSVersion_ = input.readStringRequireUtf8();
                  break;
                case 58:
                  appBundleId_ = input.readStringRequireUtf8();
                  break;
                case 66:
                  appVersion_ = input.readStringRequireUtf8();
                  break;
                case 74:
                  apnsDeviceToken_ = input.readStringRequireUtf8();
                  break;
                // Tag 82 is field 10; the value replaces any earlier occurrence.
                case 82:
                  aliyunPushDeviceId_ = input.readStringRequireUtf8();
                  break;
                // Tags this type does not know are skipped. For example, tag 88, field 11 as a
                // varint, is read past and dropped, so it is gone after re-serializing.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Parsing is done; falls through to return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the single Hello2Server parser under the class lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Hello2Server.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    /**
     * Default instance with all ten fields empty, frozen right after construction.
     */
    private static final Hello2Server DEFAULT_INSTANCE = new Hello2Server();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Hello2Server getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Written only by GET_PARSER; volatile so other threads see the installed parser.
     */
    private static volatile Parser<Hello2Server> PARSER;

    public static Parser<Hello2Server> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Location and its Builder share this read side. Six of the values are doubles, the timestamp is
   * a long, and the coordinate type is available both as a raw number and as a CoordTypes
   * constant.
   */
  public interface LocationOrBuilder extends
      MessageLiteOrBuilder {

    double getLatitude();

    double getLongitude();

    double getDirection();

    double getSpeed();

    long getTimestamp();

    double getAccuracy();

    double getAltitude();

    int getCoordTypeValue();

    CoordTypes getCoordType();
  }

  /**
   * Holds one position sample in eight fields. Zero means unset for every field, so a real reading
   * of 0.0, such as latitude 0, is left out of the encoding and still parses back as 0.0.
   */
  public  static final class Location extends
      GeneratedMessageLite<
          Location, Location.Builder> implements
      LocationOrBuilder {
    /**
     * Sets coordType_ to 0, CoordTypes.UNKNOWN. The doubles and the long start at Java's zero
     * defaults.
     */
    private Location() {
      coordType_ = 0;
    }
    /**
     * Field 1 is a double with wire type 1 (fixed 64-bit), so its tag is (1 << 3) | 1 = 9.
     */
    public static final int LATITUDE_FIELD_NUMBER = 1;
    private double latitude_;

    @Override
    public final double getLatitude() {
      return latitude_;
    }

    /**
     * Stores any double, including NaN and infinities, with no range check.
     */
    private void setLatitude(double value) {
      
      latitude_ = value;
    }

    private void clearLatitude() {
      
      latitude_ = 0D;
    }

    /**
     * Field 2 is a double with tag 17.
     */
    public static final int LONGITUDE_FIELD_NUMBER = 2;
    private double longitude_;

    @Override
    public final double getLongitude() {
      return longitude_;
    }

    private void setLongitude(double value) {
      
      longitude_ = value;
    }

    private void clearLongitude() {
      
      longitude_ = 0D;
    }

    /**
     * Field 3 is a double with tag 25.
     */
    public static final int DIRECTION_FIELD_NUMBER = 3;
    private double direction_;

    @Override
    public final double getDirection() {
      return direction_;
    }

    private void setDirection(double value) {
      
      direction_ = value;
    }

    private void clearDirection() {
      
      direction_ = 0D;
    }

    /**
     * Field 4 is a double with tag 33.
     */
    public static final int SPEED_FIELD_NUMBER = 4;
    private double speed_;

    @Override
    public final double getSpeed() {
      return speed_;
    }

    private void setSpeed(double value) {
      
      speed_ = value;
    }

    private void clearSpeed() {
      
      speed_ = 0D;
    }

    /**
     * Field 5 is a varint int64 with tag (5 << 3) | 0 = 40. The code gives the value no unit. A
     * negative timestamp encodes as a 10-byte varint.
     */
    public static final int TIMESTAMP_FIELD_NUMBER = 5;
    private long timestamp_;

    @Override
    public final long getTimestamp() {
      return timestamp_;
    }

    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }

    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    /**
     * Field 6 is a double with tag 49.
     */
    public static final int ACCURACY_FIELD_NUMBER = 6;
    private double accuracy_;

    @Override
    public final double getAccuracy() {
      return accuracy_;
    }

    private void setAccuracy(double value) {
      
      accuracy_ = value;
    }

    private void clearAccuracy() {
      
      accuracy_ = 0D;
    }

    /**
     * Field 7 is a double with tag 57.
     */
    public static final int ALTITUDE_FIELD_NUMBER = 7;
    private double altitude_;

    @Override
    public final double getAltitude() {
      return altitude_;
    }

    private void setAltitude(double value) {
      
      altitude_ = value;
    }

    private void clearAltitude() {
      
      altitude_ = 0D;
    }

    /**
     * Field 8 holds the raw coordinate-type number, so an unlisted value such as 9 survives a
     * parse and re-serialize. Its tag is (8 << 3) | 0 = 64.
     */
    public static final int COORD_TYPE_FIELD_NUMBER = 8;
    private int coordType_;

    @Override
    public final int getCoordTypeValue() {
      return coordType_;
    }

    /**
     * Maps the number through forNumber. For example, 2 gives GCJ02, while 9 gives null and so
     * UNRECOGNIZED, though getCoordTypeValue still reports 9.
     */
    @Override
    public final CoordTypes getCoordType() {
      @SuppressWarnings("deprecation")
      CoordTypes result = CoordTypes.forNumber(coordType_);
      return result == null ? CoordTypes.UNRECOGNIZED : result;
    }

    /**
     * Stores any int without checking it against CoordTypes.
     */
    private void setCoordTypeValue(int value) {
      coordType_ = value;
    }

    /**
     * Rejects null; passing UNRECOGNIZED stores -1, its getNumber value.
     */
    private void setCoordType(CoordTypes value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      coordType_ = value.getNumber();
    }

    private void clearCoordType() {
      
      coordType_ = 0;
    }

    /**
     * Writes only fields that differ from zero. Because -0.0 != 0.0 is false in Java, a value of
     * -0.0 is dropped and reads back as 0.0, while NaN != 0.0 is true, so NaN is written.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (latitude_ != 0.0) {
        output.writeDouble(1, latitude_);
      }
      if (longitude_ != 0.0) {
        output.writeDouble(2, longitude_);
      }
      if (direction_ != 0.0) {
        output.writeDouble(3, direction_);
      }
      if (speed_ != 0.0) {
        output.writeDouble(4, speed_);
      }
      if (timestamp_ != 0L) {
        output.writeInt64(5, timestamp_);
      }
      if (accuracy_ != 0.0) {
        output.writeDouble(6, accuracy_);
      }
      if (altitude_ != 0.0) {
        output.writeDouble(7, altitude_);
      }
      // Writes the coordinate type only when it is not UNKNOWN (0). Any other number, listed or
      // not, is written as it is.
      if (coordType_ != CoordTypes.UNKNOWN.getNumber()) {
        output.writeEnum(8, coordType_);
      }
    }

    /**
     * Each double costs a 1-byte tag plus 8 bytes. Worked total: six non-zero doubles give 54, a
     * timestamp of 1000 gives 1 + 2 = 3, and coordType WGS84 gives 1 + 1 = 2, for 59 bytes. The
     * result is cached in memoizedSerializedSize.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if (latitude_ != 0.0) {
          // The value is passed for the double fields, but their size does not depend
          // on the value.
          size += CodedOutputStream.computeDoubleSize(1, latitude_);
        }
        if (longitude_ != 0.0) {
          size += CodedOutputStream.computeDoubleSize(2, longitude_);
        }
        if (direction_ != 0.0) {
          size += CodedOutputStream.computeDoubleSize(3, direction_);
        }
        if (speed_ != 0.0) {
          size += CodedOutputStream.computeDoubleSize(4, speed_);
        }
        if (timestamp_ != 0L) {
          size += CodedOutputStream.computeInt64Size(5, timestamp_);
        }
        if (accuracy_ != 0.0) {
          size += CodedOutputStream.computeDoubleSize(6, accuracy_);
        }
        if (altitude_ != 0.0) {
          size += CodedOutputStream.computeDoubleSize(7, altitude_);
        }
        if (coordType_ != CoordTypes.UNKNOWN.getNumber()) {
          size += CodedOutputStream.computeEnumSize(8, coordType_);
        }
        memoizedSerializedSize = size;
      }
      return size;
    }

    public static Location parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Location parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Location parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Location parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses one Location that fills the stream up to its end.
     */
    public static Location parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Location parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Location parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Location parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Location parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Location parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-zero fields into a fresh builder. A prototype field that is
     * exactly zero, or -0.0, is treated as unset.
     */
    public static Builder newBuilder(Location prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for Location. Each setter runs copyOnWrite first and then writes through to
     * the wrapped instance.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Location, Builder> implements
        LocationOrBuilder {
      // Construct using pb.Msgs.Location.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public final double getLatitude() {
        return instance.getLatitude();
      }

      /**
       * Accepts any double, including NaN. A value of 0.0 or -0.0 makes the field count as unset
       * when written.
       */
      public final Builder setLatitude(double value) {
        copyOnWrite();
        instance.setLatitude(value);
        return this;
      }

      public final Builder clearLatitude() {
        copyOnWrite();
        instance.clearLatitude();
        return this;
      }

      @Override
      public final double getLongitude() {
        return instance.getLongitude();
      }

      public final Builder setLongitude(double value) {
        copyOnWrite();
        instance.setLongitude(value);
        return this;
      }

      public final Builder clearLongitude() {
        copyOnWrite();
        instance.clearLongitude();
        return this;
      }

      @Override
      public final double getDirection() {
        return instance.getDirection();
      }

      public final Builder setDirection(double value) {
        copyOnWrite();
        instance.setDirection(value);
        return this;
      }

      public final Builder clearDirection() {
        copyOnWrite();
        instance.clearDirection();
        return this;
      }

      @Override
      public final double getSpeed() {
        return instance.getSpeed();
      }

      public final Builder setSpeed(double value) {
        copyOnWrite();
        instance.setSpeed(value);
        return this;
      }

      public final Builder clearSpeed() {
        copyOnWrite();
        instance.clearSpeed();
        return this;
      }

      @Override
      public final long getTimestamp() {
        return instance.getTimestamp();
      }

      /**
       * Accepts any long; 0 makes the timestamp count as unset.
       */
      public final Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }

      public final Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      @Override
      public final double getAccuracy() {
        return instance.getAccuracy();
      }

      public final Builder setAccuracy(double value) {
        copyOnWrite();
        instance.setAccuracy(value);
        return this;
      }

      public final Builder clearAccuracy() {
        copyOnWrite();
        instance.clearAccuracy();
        return this;
      }

      @Override
      public final double getAltitude() {
        return instance.getAltitude();
      }

      public final Builder setAltitude(double value) {
        copyOnWrite();
        instance.setAltitude(value);
        return this;
      }

      public final Builder clearAltitude() {
        copyOnWrite();
        instance.clearAltitude();
        return this;
      }

      @Override
      public final int getCoordTypeValue() {
        return instance.getCoordTypeValue();
      }

      /**
       * Accepts any int, even one CoordTypes does not list; getCoordType then returns
       * UNRECOGNIZED.
       */
      public final Builder setCoordTypeValue(int value) {
        copyOnWrite();
        instance.setCoordTypeValue(value);
        return this;
      }

      @Override
      public final CoordTypes getCoordType() {
        return instance.getCoordType();
      }

      /**
       * copyOnWrite runs before the null check, so setCoordType(null) throws with the builder
       * already on its own copy.
       */
      public final Builder setCoordType(CoordTypes value) {
        copyOnWrite();
        instance.setCoordType(value);
        return this;
      }

      public final Builder clearCoordType() {
        copyOnWrite();
        instance.clearCoordType();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch follows the same layout as the other types; MERGE_FROM_STREAM falls through to
      // return DEFAULT_INSTANCE.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Location();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Has nothing to freeze, because every field is a primitive.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Presence is "not zero" for each numeric field. The visits run in a different order from
        // the field numbers, which has no effect because each field is visited on its own.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Location other = (Location) arg1;
          latitude_ = visitor.visitDouble(latitude_ != 0.0, latitude_, other.latitude_ != 0.0, other.latitude_);
          longitude_ = visitor.visitDouble(longitude_ != 0.0, longitude_, other.longitude_ != 0.0, other.longitude_);
          altitude_ = visitor.visitDouble(altitude_ != 0.0, altitude_, other.altitude_ != 0.0, other.altitude_);
          direction_ = visitor.visitDouble(direction_ != 0.0, direction_, other.direction_ != 0.0, other.direction_);
          speed_ = visitor.visitDouble(speed_ != 0.0, speed_, other.speed_ != 0.0, other.speed_);
          timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
          accuracy_ = visitor.visitDouble(accuracy_ != 0.0, accuracy_, other.accuracy_ != 0.0, other.accuracy_);
          coordType_ = visitor.visitInt(coordType_ != 0, coordType_, other.coordType_ != 0, other.coordType_);
          return this;
        }
        // Reads fixed 64-bit doubles for tags 9, 17, 25, 33, 49 and 57 and varints for tags 40 and
        // 64. The extension registry is not read.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              // Tag is (field number << 3) | wire type; 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 9 is field 1 with wire type 1; readDouble consumes exactly 8 bytes.
                case 9:
                  latitude_ = input.readDouble();
                  break;
                case 17:
                  longitude_ = input.readDouble();
                  break;
                case 25:
                  direction_ = input.readDouble();
                  break;
                case 33:
                  speed_ = input.readDouble();
                  break;
                // Tag 40 is field 5 as a varint, read as a signed 64-bit value.
                case 40:
                  timestamp_ = input.readInt64();
                  break;
                case 49:
                  accuracy_ = input.readDouble();
                  break;
                case 57:
                  altitude_ = input.readDouble();
                  break;
                // Tag 64 is field 8. readEnum returns the raw int, so unknown coordinate numbers
                // are kept.
                case 64:
                  coordType_ = input.readEnum();
                  break;
                // A known field number sent with an unexpected wire type produces a different tag.
                // For example, field 1 sent as a varint gives tag 8, which lands here and is
                // skipped rather than stored.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Parsing is done; falls through to return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the single Location parser under the class lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Location.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    /**
     * Default Location with every field zero. getLocation in ClientLocation and ReportLocation
     * returns it when no location is set.
     */
    private static final Location DEFAULT_INSTANCE = new Location();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Location getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Written only by GET_PARSER; volatile makes the installed parser visible to other threads.
     */
    private static volatile Parser<Location> PARSER;

    public static Parser<Location> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Message and its Builder share this read side. The revision is a number, the type id and header
   * are text, and the payload is raw bytes.
   */
  public interface MessageOrBuilder extends
      MessageLiteOrBuilder {

    long getRevision();

    String getMessageTypeId();
    com.google.protobuf.ByteString
        getMessageTypeIdBytes();

    String getHeader();
    com.google.protobuf.ByteString
        getHeaderBytes();

    com.google.protobuf.ByteString getPayload();
  }

  /**
   * Holds a revision, a text type id, a text header and a byte payload. The fields are declared
   * out of number order, but writeTo emits them in the order 1, 2, 3, 4.
   */
  public  static final class Message extends
      GeneratedMessageLite<
          Message, Message.Builder> implements
      MessageOrBuilder {
    /**
     * payload_ starts as com.google.protobuf.ByteString.EMPTY, the same object that VISIT compares against.
     */
    private Message() {
      messageTypeId_ = "";
      header_ = "";
      payload_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Field 1 is a varint int64 with tag 8; 0 counts as unset.
     */
    public static final int REVISION_FIELD_NUMBER = 1;
    private long revision_;

    @Override
    public final long getRevision() {
      return revision_;
    }

    /**
     * Stores any long, negatives included. A negative value costs a 10-byte varint on the wire.
     */
    private void setRevision(long value) {
      
      revision_ = value;
    }

    private void clearRevision() {
      
      revision_ = 0L;
    }

    /**
     * Field 4 is declared before fields 2 and 3. Its tag is (4 << 3) | 2 = 34.
     */
    public static final int MESSAGE_TYPE_ID_FIELD_NUMBER = 4;
    private String messageTypeId_;

    @Override
    public final String getMessageTypeId() {
      return messageTypeId_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getMessageTypeIdBytes() {
      // Re-encodes the String as UTF-8 on every call; the result is not cached.
      return com.google.protobuf.ByteString.copyFromUtf8(messageTypeId_);
    }

    private void setMessageTypeId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      messageTypeId_ = value;
    }

    private void clearMessageTypeId() {
      
      messageTypeId_ = getDefaultInstance().getMessageTypeId();
    }

    /**
     * Rejects null and then bytes that are not valid UTF-8, so only decodable text is stored.
     */
    private void setMessageTypeIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      messageTypeId_ = value.toStringUtf8();
    }

    /**
     * Field 2 has tag 18; the empty string counts as unset.
     */
    public static final int HEADER_FIELD_NUMBER = 2;
    private String header_;

    @Override
    public final String getHeader() {
      return header_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getHeaderBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(header_);
    }

    private void setHeader(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      header_ = value;
    }

    private void clearHeader() {
      
      header_ = getDefaultInstance().getHeader();
    }

    private void setHeaderBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      header_ = value.toStringUtf8();
    }

    /**
     * Field 3 has tag 26 and holds raw bytes with no UTF-8 requirement, unlike the two text
     * fields.
     */
    public static final int PAYLOAD_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString payload_;

    @Override
    public final com.google.protobuf.ByteString getPayload() {
      return payload_;
    }

    /**
     * Stores the ByteString reference itself. ByteString is immutable, so sharing it with the
     * caller cannot change the message later.
     */
    private void setPayload(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      payload_ = value;
    }

    /**
     * Resets the payload to the default instance's value, ByteString.EMPTY, which is the object
     * VISIT tests for by reference.
     */
    private void clearPayload() {
      
      payload_ = getDefaultInstance().getPayload();
    }

    /**
     * Skips the payload when it has no bytes, judged by content through isEmpty, while VISIT
     * decides presence by identity with ByteString.EMPTY.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (revision_ != 0L) {
        output.writeInt64(1, revision_);
      }
      if (!header_.isEmpty()) {
        output.writeString(2, getHeader());
      }
      if (!payload_.isEmpty()) {
        output.writeBytes(3, payload_);
      }
      if (!messageTypeId_.isEmpty()) {
        output.writeString(4, getMessageTypeId());
      }
    }

    /**
     * Worked total: revision 5 gives 1 + 1 = 2, header "hi" gives 1 + 1 + 2 = 4, a 10-byte payload
     * gives 1 + 1 + 10 = 12, and type id "t" gives 1 + 1 + 1 = 3, for 21 bytes. The result is
     * cached in memoizedSerializedSize.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if (revision_ != 0L) {
          size += CodedOutputStream.computeInt64Size(1, revision_);
        }
        if (!header_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(2, getHeader());
        }
        if (!payload_.isEmpty()) {
          size += CodedOutputStream.computeBytesSize(3, payload_);
        }
        if (!messageTypeId_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(4, getMessageTypeId());
        }
        memoizedSerializedSize = size;
      }
      return size;
    }

    public static Message parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Message parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses one Message that fills the stream up to its end.
     */
    public static Message parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Message parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Message parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Message parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-zero revision, non-empty strings and non-EMPTY payload into a
     * fresh builder.
     */
    public static Builder newBuilder(Message prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for Message. Every setter runs copyOnWrite before delegating to the wrapped
     * instance.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Message, Builder> implements
        MessageOrBuilder {
      // Construct using pb.Msgs.Message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public final long getRevision() {
        return instance.getRevision();
      }

      /**
       * Accepts any long; 0 makes the revision count as unset.
       */
      public final Builder setRevision(long value) {
        copyOnWrite();
        instance.setRevision(value);
        return this;
      }

      public final Builder clearRevision() {
        copyOnWrite();
        instance.clearRevision();
        return this;
      }

      @Override
      public final String getMessageTypeId() {
        return instance.getMessageTypeId();
      }

      @Override
      public final com.google.protobuf.ByteString
          getMessageTypeIdBytes() {
        return instance.getMessageTypeIdBytes();
      }

      public final Builder setMessageTypeId(
          String value) {
        copyOnWrite();
        instance.setMessageTypeId(value);
        return this;
      }

      public final Builder clearMessageTypeId() {
        copyOnWrite();
        instance.clearMessageTypeId();
        return this;
      }

      public final Builder setMessageTypeIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMessageTypeIdBytes(value);
        return this;
      }

      @Override
      public final String getHeader() {
        return instance.getHeader();
      }

      @Override
      public final com.google.protobuf.ByteString
          getHeaderBytes() {
        return instance.getHeaderBytes();
      }

      public final Builder setHeader(
          String value) {
        copyOnWrite();
        instance.setHeader(value);
        return this;
      }

      public final Builder clearHeader() {
        copyOnWrite();
        instance.clearHeader();
        return this;
      }

      public final Builder setHeaderBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHeaderBytes(value);
        return this;
      }

      @Override
      public final com.google.protobuf.ByteString getPayload() {
        return instance.getPayload();
      }

      /**
       * copyOnWrite runs before the null check, so setPayload(null) throws with the builder on its
       * own copy and the old payload kept.
       */
      public final Builder setPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPayload(value);
        return this;
      }

      public final Builder clearPayload() {
        copyOnWrite();
        instance.clearPayload();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch follows the same layout as the other types; MERGE_FROM_STREAM falls through to
      // return DEFAULT_INSTANCE.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Message();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Has nothing to freeze: the strings and the ByteString are immutable, and there is no
        // list.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The revision counts as present when non-zero and the strings when non-empty. Merging
        // therefore takes the other message's values only where they are set.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Message other = (Message) arg1;
          revision_ = visitor.visitLong(revision_ != 0L, revision_, other.revision_ != 0L, other.revision_);
          messageTypeId_ = visitor.visitString(!messageTypeId_.isEmpty(), messageTypeId_,
              !other.messageTypeId_.isEmpty(), other.messageTypeId_);
          header_ = visitor.visitString(!header_.isEmpty(), header_, !other.header_.isEmpty(), other.header_);
          // The payload is compared by reference against com.google.protobuf.ByteString.EMPTY, not by content.
          payload_ = visitor.visitByteString(payload_ != com.google.protobuf.ByteString.EMPTY, payload_,
              other.payload_ != com.google.protobuf.ByteString.EMPTY, other.payload_);
          return this;
        }
        // Tags 8, 18, 26 and 34 cover fields 1 to 4. For each field, the last occurrence in the
        // input wins.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              // Tag is (field number << 3) | wire type; 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint.
                case 8:
                  revision_ = input.readInt64();
                  break;
                case 18:
                  header_ = input.readStringRequireUtf8();
                  break;
                // Tag 26 is field 3. readBytes takes the bytes as they are, with no UTF-8 check.
                case 26:
                  payload_ = input.readBytes();
                  break;
                // Tag 34 is field 4; readStringRequireUtf8 rejects invalid UTF-8.
                case 34:
                  messageTypeId_ = input.readStringRequireUtf8();
                  break;
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Parsing is done; falls through to return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the single Message parser under the class lock. Messages also reaches it
        // through Message.parser() when reading its list.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Message.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    /**
     * Default Message with revision 0, empty strings and payload ByteString.EMPTY.
     */
    private static final Message DEFAULT_INSTANCE = new Message();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Message> PARSER;

    public static Parser<Message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Messages and its Builder share this read side over one repeated field of Message values.
   */
  public interface MessagesOrBuilder extends
      MessageLiteOrBuilder {

    List<Message> 
        getMessagesList();

    Message getMessages(int index);

    int getMessagesCount();
  }

  /**
   * Holds a list of Message values as repeated field 1. Each element is written as its own
   * length-delimited record, and parsing appends elements in the order they arrive.
   */
  public  static final class Messages extends
      GeneratedMessageLite<
          Messages, Messages.Builder> implements
      MessagesOrBuilder {
    private Messages() {
      // Starts from the runtime's empty list. The first mutation replaces it through
      // ensureMessagesIsMutable when it reports itself as not modifiable.
      messages_ = emptyProtobufList();
    }
    public static final int MESSAGES_FIELD_NUMBER = 1;
    /**
     * messages_ is reassigned whenever a copy is made, so read it afresh after every mutator
     * instead of keeping an earlier reference.
     */
    private Internal.ProtobufList<Message> messages_;

    /**
     * Returns the internal list itself, not a copy. Once the instance is frozen through
     * MAKE_IMMUTABLE, the list rejects changes; the Builder wraps it in an unmodifiable view.
     */
    @Override
    public final List<Message> getMessagesList() {
      return messages_;
    }

    /**
     * Returns the same internal list under the wider MessageOrBuilder element type.
     */
    public final List<? extends MessageOrBuilder>
        getMessagesOrBuilderList() {
      return messages_;
    }

    /**
     * Counts the current elements; 0 for a default instance.
     */
    @Override
    public final int getMessagesCount() {
      return messages_.size();
    }

    /**
     * Follows the List contract: an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    @Override
    public final Message getMessages(int index) {
      return messages_.get(index);
    }

    public final MessageOrBuilder getMessagesOrBuilder(
        int index) {
      return messages_.get(index);
    }
    /**
     * This may replace messages_ with the result of GeneratedMessageLite.mutableCopy(tmp). Every mutator calls it
     * first and only then reads messages_, so no caller may keep a reference to the old list
     * across the call.
     */
    private void ensureMessagesIsMutable() {
      Internal.ProtobufList<Message> tmp = messages_;
      if (!tmp.isModifiable()) {
        messages_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * Rejects null first, then replaces the element at index. An index equal to the size throws,
     * because set does not append.
     */
    private void setMessages(
        int index, Message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMessagesIsMutable();
      messages_.set(index, value);
    }

    /**
     * Has no null check of its own. The element is built from builderForValue at the time of the
     * call, so later changes to that builder do not reach the list.
     */
    private void setMessages(
        int index, Message.Builder builderForValue) {
      ensureMessagesIsMutable();
      messages_.set(index, builderForValue.build());
    }

    /**
     * Rejects null before the list is copied, so a failed call leaves messages_ untouched.
     */
    private void addMessages(Message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMessagesIsMutable();
      messages_.add(value);
    }

    /**
     * Inserts at index and shifts later elements up. An index equal to the size appends, and a
     * larger one throws.
     */
    private void addMessages(
        int index, Message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMessagesIsMutable();
      messages_.add(index, value);
    }

    /**
     * Appends a Message built from the builder at the time of the call.
     */
    private void addMessages(
        Message.Builder builderForValue) {
      ensureMessagesIsMutable();
      messages_.add(builderForValue.build());
    }

    private void addMessages(
        int index, Message.Builder builderForValue) {
      ensureMessagesIsMutable();
      messages_.add(index, builderForValue.build());
    }

    /**
     * Makes the list mutable and appends every element of values in iteration order through
     * AbstractMessageLite.addAll.
     */
    private void addAllMessages(
        Iterable<? extends Message> values) {
      ensureMessagesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, messages_);
    }

    /**
     * Replaces the list with the empty list rather than clearing it in place, so any reference to
     * the old list still sees its elements.
     */
    private void clearMessages() {
      messages_ = emptyProtobufList();
    }

    /**
     * Removes the element at index and shifts later ones down; an out-of-range index throws.
     */
    private void removeMessages(int index) {
      ensureMessagesIsMutable();
      messages_.remove(index);
    }

    /**
     * Writes every element, default ones included. For example, an empty Message still costs 2
     * bytes: the tag and a zero length.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < messages_.size(); i++) {
        output.writeMessage(1, messages_.get(i));
      }
    }

    /**
     * Each element costs a 1-byte tag, a varint length and its own size. For example, elements of
     * 21 and 0 bytes give (1 + 1 + 21) + (1 + 1 + 0) = 25. The result is cached in
     * memoizedSerializedSize.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        for (int i = 0; i < messages_.size(); i++) {
          size += CodedOutputStream.computeMessageSize(1, messages_.get(i));
        }
        memoizedSerializedSize = size;
      }
      return size;
    }

    public static Messages parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Messages parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Messages parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Messages parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads one Messages value that fills the stream up to its end, appending each embedded
     * Message in order.
     */
    public static Messages parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Messages parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Messages parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Messages parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Messages parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Messages parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merging the prototype into the default instance appends all of its elements to the empty
     * list.
     */
    public static Builder newBuilder(Messages prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for Messages. Each list mutator runs copyOnWrite on the builder, then
     * ensureMessagesIsMutable inside the instance.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Messages, Builder> implements
        MessagesOrBuilder {
      // Construct using pb.Msgs.Messages.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Wraps the list in an unmodifiable view, so callers cannot change the builder's list
       * without going through a mutator.
       */
      @Override
      public final List<Message> getMessagesList() {
        return Collections.unmodifiableList(
            instance.getMessagesList());
      }

      @Override
      public final int getMessagesCount() {
        return instance.getMessagesCount();
      }

      @Override
      public final Message getMessages(int index) {
        return instance.getMessages(index);
      }

      /**
       * The index must name an existing element; the call throws otherwise, after copyOnWrite has
       * already run.
       */
      public final Builder setMessages(
          int index, Message value) {
        copyOnWrite();
        instance.setMessages(index, value);
        return this;
      }

      public final Builder setMessages(
          int index, Message.Builder builderForValue) {
        copyOnWrite();
        instance.setMessages(index, builderForValue);
        return this;
      }

      public final Builder addMessages(Message value) {
        copyOnWrite();
        instance.addMessages(value);
        return this;
      }

      public final Builder addMessages(
          int index, Message value) {
        copyOnWrite();
        instance.addMessages(index, value);
        return this;
      }

      public final Builder addMessages(
          Message.Builder builderForValue) {
        copyOnWrite();
        instance.addMessages(builderForValue);
        return this;
      }

      public final Builder addMessages(
          int index, Message.Builder builderForValue) {
        copyOnWrite();
        instance.addMessages(index, builderForValue);
        return this;
      }

      /**
       * Appends all of values in their iteration order; earlier elements stay in place.
       */
      public final Builder addAllMessages(
          Iterable<? extends Message> values) {
        copyOnWrite();
        instance.addAllMessages(values);
        return this;
      }

      /**
       * Leaves the builder with an empty list; previously built messages keep theirs.
       */
      public final Builder clearMessages() {
        copyOnWrite();
        instance.clearMessages();
        return this;
      }

      public final Builder removeMessages(int index) {
        copyOnWrite();
        instance.removeMessages(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch follows the same layout as the other types; MERGE_FROM_STREAM falls through to
      // return DEFAULT_INSTANCE.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Messages();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the element list, the only per-type work any MAKE_IMMUTABLE case does here, so a
        // built Messages cannot be changed through getMessagesList.
        case MAKE_IMMUTABLE: {
          messages_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Hands both lists to the visitor. When merging, the other message's elements are added
        // after this instance's own.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Messages other = (Messages) arg1;
          messages_ = visitor.visitList(messages_, other.messages_);
          return this;
        }
        // Unlike the scalar-only types, this branch reads the extension registry from arg1 and
        // passes it on to each embedded Message parse.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Tag is (field number << 3) | wire type; 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1, length-delimited. Each occurrence adds one element, so three
                // records in the input give a list of three.
                case 10:
                  // A list shared with the default instance, or frozen, is copied before the first
                  // add, so the shared empty list is never changed.
                  if (!messages_.isModifiable()) {
                    messages_ = GeneratedMessageLite.mutableCopy(messages_);
                  }
                  // Parses one length-delimited Message with its own parser. A failure inside it
                  // reaches the catch below with this instance marked as unfinished.
                  messages_.add(input.readMessage(Message.parser(), extensionRegistry));
                  break;
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Parsing is done; falls through to return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the single Messages parser under the class lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Messages.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    /**
     * Default Messages with an empty list, frozen here together with that list.
     */
    private static final Messages DEFAULT_INSTANCE = new Messages();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Messages getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Messages> PARSER;

    public static Parser<Messages> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * QueryMsgRequest and its Builder share this read side over the single revision number.
   */
  public interface QueryMsgRequestOrBuilder extends
      MessageLiteOrBuilder {

    long getRevision();
  }

  /**
   * Holds a single int64 revision at field 1. A revision of 0 writes nothing, so the default
   * request is zero bytes long.
   */
  public  static final class QueryMsgRequest extends
      GeneratedMessageLite<
          QueryMsgRequest, QueryMsgRequest.Builder> implements
      QueryMsgRequestOrBuilder {
    /**
     * Leaves revision_ at Java's default of 0, which already matches the wire default.
     */
    private QueryMsgRequest() {
    }
    /**
     * Field 1 as a varint gives tag (1 << 3) | 0 = 8.
     */
    public static final int REVISION_FIELD_NUMBER = 1;
    private long revision_;

    @Override
    public final long getRevision() {
      return revision_;
    }

    /**
     * Stores any long without a check. Negative values take 10 varint bytes on the wire.
     */
    private void setRevision(long value) {
      
      revision_ = value;
    }

    private void clearRevision() {
      
      revision_ = 0L;
    }

    /**
     * Writes the revision only when it is non-zero.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (revision_ != 0L) {
        output.writeInt64(1, revision_);
      }
    }

    /**
     * Example: revision 300 needs 9 bits, so its varint is 2 bytes and the total is 1 + 2 = 3. A
     * revision of -1 gives 1 + 10 = 11. The result is cached in memoizedSerializedSize.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if (revision_ != 0L) {
          size += CodedOutputStream.computeInt64Size(1, revision_);
        }
        memoizedSerializedSize = size;
      }
      return size;
    }

    public static QueryMsgRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryMsgRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryMsgRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryMsgRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses one QueryMsgRequest that fills the stream up to its end.
     */
    public static QueryMsgRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryMsgRequest parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryMsgRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QueryMsgRequest parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryMsgRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryMsgRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(QueryMsgRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for QueryMsgRequest. Both mutators run copyOnWrite first.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          QueryMsgRequest, Builder> implements
        QueryMsgRequestOrBuilder {
      // Construct using pb.Msgs.QueryMsgRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public final long getRevision() {
        return instance.getRevision();
      }

      /**
       * Accepts any long; 0 makes the request serialize to nothing.
       */
      public final Builder setRevision(long value) {
        copyOnWrite();
        instance.setRevision(value);
        return this;
      }

      public final Builder clearRevision() {
        copyOnWrite();
        instance.clearRevision();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch follows the same layout as the other types; MERGE_FROM_STREAM falls through to
      // return DEFAULT_INSTANCE.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QueryMsgRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The revision counts as present only when non-zero, so merging in a request with revision
        // 0 keeps this one's value.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          QueryMsgRequest other = (QueryMsgRequest) arg1;
          revision_ = visitor.visitLong(revision_ != 0L, revision_, other.revision_ != 0L, other.revision_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              // Tag is (field number << 3) | wire type; 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1; a later occurrence replaces an earlier one.
                case 8:
                  revision_ = input.readInt64();
                  break;
                // Any other tag, field 1 sent with a different wire type included, is skipped.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Parsing is done; falls through to return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the single QueryMsgRequest parser under the class lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (QueryMsgRequest.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    /**
     * Default request with revision 0, frozen during class initialization.
     */
    private static final QueryMsgRequest DEFAULT_INSTANCE = new QueryMsgRequest();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static QueryMsgRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<QueryMsgRequest> PARSER;

    public static Parser<QueryMsgRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * ClientLocation and its Builder share this read side. hasLocation tells an absent location
   * apart from one that is present but has all fields zero.
   */
  public interface ClientLocationOrBuilder extends
      MessageLiteOrBuilder {

    long getUserId();

    long getClientId();

    boolean hasLocation();

    Location getLocation();
  }

  /**
   * Holds two int64 ids and an optional embedded Location. Unlike the scalar fields, the location
   * tracks presence through a null reference.
   */
  public  static final class ClientLocation extends
      GeneratedMessageLite<
          ClientLocation, ClientLocation.Builder> implements
      ClientLocationOrBuilder {
    /**
     * Leaves location_ null, meaning absent; userId_ and clientId_ start at 0.
     */
    private ClientLocation() {
    }
    /**
     * Field 1 as a varint gives tag 8; 0 counts as unset.
     */
    public static final int USER_ID_FIELD_NUMBER = 1;
    private long userId_;

    @Override
    public final long getUserId() {
      return userId_;
    }

    private void setUserId(long value) {
      
      userId_ = value;
    }

    private void clearUserId() {
      
      userId_ = 0L;
    }

    /**
     * Field 2 as a varint gives tag (2 << 3) | 0 = 16.
     */
    public static final int CLIENT_ID_FIELD_NUMBER = 2;
    private long clientId_;

    @Override
    public final long getClientId() {
      return clientId_;
    }

    private void setClientId(long value) {
      
      clientId_ = value;
    }

    private void clearClientId() {
      
      clientId_ = 0L;
    }

    public static final int LOCATION_FIELD_NUMBER = 3;
    /**
     * Stays null until a location is set, parsed or merged; null is what hasLocation and writeTo
     * test for.
     */
    private Location location_;

    /**
     * Tests the reference, not the content, so a location set to the all-zero default instance
     * still reports true.
     */
    @Override
    public final boolean hasLocation() {
      return location_ != null;
    }

    /**
     * Returns Location.getDefaultInstance() instead of null when unset, so callers can read fields
     * without checking hasLocation first.
     */
    @Override
    public final Location getLocation() {
      return location_ == null ? Location.getDefaultInstance() : location_;
    }

    /**
     * Rejects null; clearLocation is the way to make the location absent.
     */
    private void setLocation(Location value) {
      if (value == null) {
        throw new NullPointerException();
      }
      location_ = value;
      
    }

    /**
     * Stores a Message built from the builder now; a null builder throws a NullPointerException on
     * the build() call.
     */
    private void setLocation(
        Location.Builder builderForValue) {
      location_ = builderForValue.build();
      
    }

    /**
     * When a real location is already present, merges value into a copy of it, so value's non-zero
     * fields override and its zero fields keep the earlier values. When the location is absent or
     * is the shared default instance, stores value directly. No null check is made, so a null
     * value with no current location leaves the field absent.
     */
    private void mergeLocation(Location value) {
      if (location_ != null &&
          location_ != Location.getDefaultInstance()) {
        location_ =
          Location.newBuilder(location_).mergeFrom(value).buildPartial();
      } else {
        location_ = value;
      }
      
    }

    /**
     * Sets the reference back to null, which makes hasLocation false and drops field 3 from the
     * encoding.
     */
    private void clearLocation() {  location_ = null;
      
    }

    /**
     * Writes the location whenever the reference is non-null, even when every field inside it is
     * zero.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) {
        output.writeInt64(1, userId_);
      }
      if (clientId_ != 0L) {
        output.writeInt64(2, clientId_);
      }
      if (location_ != null) {
        output.writeMessage(3, getLocation());
      }
    }

    /**
     * Example: userId 42 gives 2, clientId 7 gives 2, and a location with only latitude set gives
     * 1 + 1 + 9 = 11, for 15 bytes. A present but all-zero location still costs 2 bytes.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if (userId_ != 0L) {
          size += CodedOutputStream.computeInt64Size(1, userId_);
        }
        if (clientId_ != 0L) {
          size += CodedOutputStream.computeInt64Size(2, clientId_);
        }
        if (location_ != null) {
          size += CodedOutputStream.computeMessageSize(3, getLocation());
        }
        memoizedSerializedSize = size;
      }
      return size;
    }

    public static ClientLocation parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ClientLocation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientLocation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ClientLocation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses one ClientLocation that fills the stream up to its end.
     */
    public static ClientLocation parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ClientLocation parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClientLocation parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientLocation parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClientLocation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ClientLocation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The merge copies the prototype's non-zero ids and, when it has a location, that location.
     */
    public static Builder newBuilder(ClientLocation prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for ClientLocation. Every setter, including those for the embedded location,
     * runs copyOnWrite first.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ClientLocation, Builder> implements
        ClientLocationOrBuilder {
      // Construct using pb.Msgs.ClientLocation.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public final long getUserId() {
        return instance.getUserId();
      }

      public final Builder setUserId(long value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }

      public final Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      @Override
      public final long getClientId() {
        return instance.getClientId();
      }

      public final Builder setClientId(long value) {
        copyOnWrite();
        instance.setClientId(value);
        return this;
      }

      public final Builder clearClientId() {
        copyOnWrite();
        instance.clearClientId();
        return this;
      }

      @Override
      public final boolean hasLocation() {
        return instance.hasLocation();
      }

      @Override
      public final Location getLocation() {
        return instance.getLocation();
      }

      /**
       * Replaces any current location. copyOnWrite runs before the null check, so
       * setLocation(null) throws with the builder already on its own copy.
       */
      public final Builder setLocation(Location value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
        }

      public final Builder setLocation(
          Location.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue);
        return this;
      }

      /**
       * Field-by-field merge into the current location, as described on the instance method; it
       * does not replace the location outright.
       */
      public final Builder mergeLocation(Location value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
      }

      /**
       * Makes the location absent again on the builder's copy.
       */
      public final Builder clearLocation() {  copyOnWrite();
        instance.clearLocation();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch follows the same layout as the other types; MERGE_FROM_STREAM falls through to
      // return DEFAULT_INSTANCE.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ClientLocation();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The ids count as present when non-zero. The location is handed to visitMessage by
        // reference, so a merge combines two present locations and otherwise keeps whichever one
        // is non-null.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          ClientLocation other = (ClientLocation) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          clientId_ = visitor.visitLong(clientId_ != 0L, clientId_, other.clientId_ != 0L, other.clientId_);
          location_ = visitor.visitMessage(location_, other.location_);
          return this;
        }
        // Reads tags 8, 16 and 26. The extension registry from arg1 is passed to the embedded
        // Location parse.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Tag is (field number << 3) | wire type; 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8:
                  userId_ = input.readInt64();
                  break;
                case 16:
                  clientId_ = input.readInt64();
                  break;
                // The first occurrence of tag 26 (field 3) stores the parsed Location directly. A
                // later occurrence is merged into the earlier one through a builder, so values set
                // only in the first record are kept.
                case 26: {
                  // A repeated occurrence of the message field is merged into the existing value.
                  Location.Builder subBuilder = null;
                  if (location_ != null) {
                    subBuilder = location_.toBuilder();
                  }
                  location_ = input.readMessage(Location.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(location_);
                    location_ = subBuilder.buildPartial();
                  }
                  break;
                }
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Parsing is done; falls through to return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the single ClientLocation parser under the class lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (ClientLocation.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    /**
     * Default ClientLocation with both ids 0 and no location.
     */
    private static final ClientLocation DEFAULT_INSTANCE = new ClientLocation();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ClientLocation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ClientLocation> PARSER;

    public static Parser<ClientLocation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * QueryClientLocation and its Builder share this read side over two ids.
   */
  public interface QueryClientLocationOrBuilder extends
      MessageLiteOrBuilder {

    long getUserId();

    long getClientId();
  }

  /**
   * Holds the same two int64 ids as ClientLocation at the same field numbers 1 and 2, with no
   * location field.
   */
  public  static final class QueryClientLocation extends
      GeneratedMessageLite<
          QueryClientLocation, QueryClientLocation.Builder> implements
      QueryClientLocationOrBuilder {
    private QueryClientLocation() {
    }
    /**
     * Field 1 as a varint gives tag 8.
     */
    public static final int USER_ID_FIELD_NUMBER = 1;
    private long userId_;

    @Override
    public final long getUserId() {
      return userId_;
    }

    private void setUserId(long value) {
      
      userId_ = value;
    }

    private void clearUserId() {
      
      userId_ = 0L;
    }

    /**
     * Field 2 as a varint gives tag 16.
     */
    public static final int CLIENT_ID_FIELD_NUMBER = 2;
    private long clientId_;

    @Override
    public final long getClientId() {
      return clientId_;
    }

    private void setClientId(long value) {
      
      clientId_ = value;
    }

    private void clearClientId() {
      
      clientId_ = 0L;
    }

    /**
     * Writes each id only when it is non-zero, so a query with both ids at 0 encodes to nothing.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) {
        output.writeInt64(1, userId_);
      }
      if (clientId_ != 0L) {
        output.writeInt64(2, clientId_);
      }
    }

    /**
     * Example: userId 300 gives 1 + 2 = 3 and clientId 0 adds nothing, so the total is 3. The
     * result is cached in memoizedSerializedSize.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if (userId_ != 0L) {
          size += CodedOutputStream.computeInt64Size(1, userId_);
        }
        if (clientId_ != 0L) {
          size += CodedOutputStream.computeInt64Size(2, clientId_);
        }
        memoizedSerializedSize = size;
      }
      return size;
    }

    public static QueryClientLocation parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryClientLocation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryClientLocation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryClientLocation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses one QueryClientLocation that fills the stream up to its end.
     */
    public static QueryClientLocation parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryClientLocation parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryClientLocation parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QueryClientLocation parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryClientLocation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryClientLocation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(QueryClientLocation prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for QueryClientLocation. Each mutator runs copyOnWrite first.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          QueryClientLocation, Builder> implements
        QueryClientLocationOrBuilder {
      // Construct using pb.Msgs.QueryClientLocation.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public final long getUserId() {
        return instance.getUserId();
      }

      public final Builder setUserId(long value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }

      public final Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      @Override
      public final long getClientId() {
        return instance.getClientId();
      }

      public final Builder setClientId(long value) {
        copyOnWrite();
        instance.setClientId(value);
        return this;
      }

      public final Builder clearClientId() {
        copyOnWrite();
        instance.clearClientId();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch follows the same layout as the other types; MERGE_FROM_STREAM falls through to
      // return DEFAULT_INSTANCE.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QueryClientLocation();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Each id counts as present when non-zero, so merging keeps this instance's id wherever
        // the other's is 0.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          QueryClientLocation other = (QueryClientLocation) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          clientId_ = visitor.visitLong(clientId_ != 0L, clientId_, other.clientId_ != 0L, other.clientId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              // Tag is (field number << 3) | wire type; 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint.
                case 8:
                  userId_ = input.readInt64();
                  break;
                // Tag 16 is field 2 as a varint. Encoding-wise, bytes holding a ClientLocation
                // without its location parse into this type with both ids intact.
                case 16:
                  clientId_ = input.readInt64();
                  break;
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Parsing is done; falls through to return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the single QueryClientLocation parser under the class lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (QueryClientLocation.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    /**
     * Default query with both ids 0.
     */
    private static final QueryClientLocation DEFAULT_INSTANCE = new QueryClientLocation();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static QueryClientLocation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<QueryClientLocation> PARSER;

    public static Parser<QueryClientLocation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * ReportLocation and its Builder share this read side over an optional location and a boolean
   * flag.
   */
  public interface ReportLocationOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasLocation();

    Location getLocation();

    boolean getIsListening();
  }

  /**
   * Holds an optional embedded Location at field 1 and a boolean at field 2. The location tracks
   * presence by null; the boolean counts as present only when true.
   */
  public  static final class ReportLocation extends
      GeneratedMessageLite<
          ReportLocation, ReportLocation.Builder> implements
      ReportLocationOrBuilder {
    private ReportLocation() {
    }
    /**
     * Field 1 is length-delimited, so its tag is (1 << 3) | 2 = 10.
     */
    public static final int LOCATION_FIELD_NUMBER = 1;
    private Location location_;

    /**
     * Tests the reference, so a location set to the all-zero default still counts as present.
     */
    @Override
    public final boolean hasLocation() {
      return location_ != null;
    }

    @Override
    public final Location getLocation() {
      // Falls back to Location.getDefaultInstance() when unset, so callers never get null from
      // this getter.
      return location_ == null ? Location.getDefaultInstance() : location_;
    }

    private void setLocation(Location value) {
      if (value == null) {
        throw new NullPointerException();
      }
      location_ = value;
      
    }

    private void setLocation(
        Location.Builder builderForValue) {
      location_ = builderForValue.build();
      
    }

    /**
     * Merges value field by field into an existing location that is not the shared default;
     * otherwise stores value as it is. The rule is the same as ClientLocation.mergeLocation.
     */
    private void mergeLocation(Location value) {
      if (location_ != null &&
          location_ != Location.getDefaultInstance()) {
        location_ =
          Location.newBuilder(location_).mergeFrom(value).buildPartial();
      } else {
        location_ = value;
      }
      
    }

    /**
     * Makes the location absent, which drops field 1 from the encoding.
     */
    private void clearLocation() {  location_ = null;
      
    }

    /**
     * Field 2 as a varint gives tag (2 << 3) | 0 = 16.
     */
    public static final int IS_LISTENING_FIELD_NUMBER = 2;
    private boolean isListening_;

    @Override
    public final boolean getIsListening() {
      return isListening_;
    }

    private void setIsListening(boolean value) {
      
      isListening_ = value;
    }

    private void clearIsListening() {
      
      isListening_ = false;
    }

    /**
     * Writes the location whenever it is present, and writes the flag only when it is true.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (location_ != null) {
        output.writeMessage(1, getLocation());
      }
      if (isListening_) {
        output.writeBool(2, isListening_);
      }
    }

    /**
     * Example: a true flag costs 1 + 1 = 2 bytes, and with no location the total is 2. A present
     * but all-zero location adds 2 more.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if (location_ != null) {
          size += CodedOutputStream.computeMessageSize(1, getLocation());
        }
        if (isListening_) {
          size += CodedOutputStream.computeBoolSize(2, isListening_);
        }
        memoizedSerializedSize = size;
      }
      return size;
    }

    public static ReportLocation parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReportLocation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReportLocation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReportLocation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses one ReportLocation that fills the stream up to its end.
     */
    public static ReportLocation parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReportLocation parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReportLocation parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ReportLocation parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReportLocation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReportLocation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ReportLocation prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for ReportLocation. Every setter runs copyOnWrite before delegating.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ReportLocation, Builder> implements
        ReportLocationOrBuilder {
      // Construct using pb.Msgs.ReportLocation.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public final boolean hasLocation() {
        return instance.hasLocation();
      }

      @Override
      public final Location getLocation() {
        return instance.getLocation();
      }

      /**
       * copyOnWrite runs before the null check, so setLocation(null) throws with the builder
       * already on its own copy.
       */
      public final Builder setLocation(Location value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
        }

      public final Builder setLocation(
          Location.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue);
        return this;
      }

      public final Builder mergeLocation(Location value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
      }

      public final Builder clearLocation() {  copyOnWrite();
        instance.clearLocation();
        return this;
      }

      @Override
      public final boolean getIsListening() {
        return instance.getIsListening();
      }

      /**
       * Setting false makes the flag count as unset, so it is omitted from the encoding.
       */
      public final Builder setIsListening(boolean value) {
        copyOnWrite();
        instance.setIsListening(value);
        return this;
      }

      public final Builder clearIsListening() {
        copyOnWrite();
        instance.clearIsListening();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch follows the same layout as the other types; MERGE_FROM_STREAM falls through to
      // return DEFAULT_INSTANCE.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ReportLocation();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The flag is passed as its own presence marker, so a merge can turn false into true but
        // never true into false.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          ReportLocation other = (ReportLocation) arg1;
          location_ = visitor.visitMessage(location_, other.location_);
          isListening_ = visitor.visitBoolean(isListening_, isListening_, other.isListening_, other.isListening_);
          return this;
        }
        // Reads tags 10 and 16. The extension registry in arg1 is passed to the embedded Location
        // parse.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Tag is (field number << 3) | wire type; 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // A second occurrence of field 1 is merged into the first through a builder, so
                // fields set only in the earlier record survive.
                case 10: {
                  // A repeated occurrence of the message field is merged into the existing value.
                  Location.Builder subBuilder = null;
                  if (location_ != null) {
                    subBuilder = location_.toBuilder();
                  }
                  location_ = input.readMessage(Location.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(location_);
                    location_ = subBuilder.buildPartial();
                  }
                  break;
                }
                // Tag 16 is field 2. A later occurrence replaces an earlier one, so false can
                // follow true here.
                case 16:
                  isListening_ = input.readBool();
                  break;
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Parsing is done; falls through to return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the single ReportLocation parser under the class lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (ReportLocation.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    /**
     * Default ReportLocation with no location and the flag false.
     */
    private static final ReportLocation DEFAULT_INSTANCE = new ReportLocation();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReportLocation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReportLocation> PARSER;

    public static Parser<ReportLocation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * KickRequest and its Builder share this read side over a reason enum and three text fields.
   */
  public interface KickRequestOrBuilder extends
      MessageLiteOrBuilder {

    int getReasonValue();

    KickRequest.Reason getReason();

    String getDeviceDescription();
    com.google.protobuf.ByteString
        getDeviceDescriptionBytes();

    String getSessionId();
    com.google.protobuf.ByteString
        getSessionIdBytes();

    String getDeviceId();
    com.google.protobuf.ByteString
        getDeviceIdBytes();
  }

  /**
   * Holds a Reason number at field 1 and text at fields 2, 4 and 5. Field 3 is never read or
   * written, so a field-3 record in the input is skipped.
   */
  public  static final class KickRequest extends
      GeneratedMessageLite<
          KickRequest, KickRequest.Builder> implements
      KickRequestOrBuilder {
    /**
     * Starts with reason 0, GO_ONLINE_AT_OTHER_DEVICE, which is also the value writeTo leaves out,
     * and with all strings empty.
     */
    private KickRequest() {
      reason_ = 0;
      deviceDescription_ = "";
      sessionId_ = "";
      deviceId_ = "";
    }
    /**
     * Field 1 as a varint gives tag 8. The stored value is the raw number, so unlisted reasons
     * survive a round trip.
     */
    public static final int REASON_FIELD_NUMBER = 1;
    private int reason_;

    @Override
    public final int getReasonValue() {
      return reason_;
    }

    /**
     * Maps the stored number through Reason.forNumber. For example, 1 gives BY_SYSTEM, while 4
     * gives null and so UNRECOGNIZED, though getReasonValue still reports 4.
     */
    @Override
    public final Reason getReason() {
      @SuppressWarnings("deprecation")
      Reason result = Reason.forNumber(reason_);
      return result == null ? Reason.UNRECOGNIZED : result;
    }

    /**
     * Stores any int without checking it against Reason.
     */
    private void setReasonValue(int value) {
      reason_ = value;
    }

    /**
     * Rejects null; passing UNRECOGNIZED stores -1.
     */
    private void setReason(Reason value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      reason_ = value.getNumber();
    }

    /**
     * Resets the reason to 0, which is omitted from the encoding.
     */
    private void clearReason() {
      
      reason_ = 0;
    }

    /**
     * Field 2 has tag 18; the empty string counts as unset.
     */
    public static final int DEVICE_DESCRIPTION_FIELD_NUMBER = 2;
    private String deviceDescription_;

    @Override
    public final String getDeviceDescription() {
      return deviceDescription_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getDeviceDescriptionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceDescription_);
    }

    private void setDeviceDescription(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      deviceDescription_ = value;
    }

    private void clearDeviceDescription() {
      
      deviceDescription_ = getDefaultInstance().getDeviceDescription();
    }

    /**
     * Rejects null and then invalid UTF-8 before decoding into the String field.
     */
    private void setDeviceDescriptionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      deviceDescription_ = value.toStringUtf8();
    }

    /**
     * Field 4 has tag (4 << 3) | 2 = 34.
     */
    public static final int SESSION_ID_FIELD_NUMBER = 4;
    private String sessionId_;

    @Override
    public final String getSessionId() {
      return sessionId_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getSessionIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sessionId_);
    }

    private void setSessionId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      sessionId_ = value;
    }

    private void clearSessionId() {
      
      sessionId_ = getDefaultInstance().getSessionId();
    }

    private void setSessionIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      sessionId_ = value.toStringUtf8();
    }

    /**
     * Field 5 has tag (5 << 3) | 2 = 42.
     */
    public static final int DEVICE_ID_FIELD_NUMBER = 5;
    private String deviceId_;

    @Override
    public final String getDeviceId() {
      return deviceId_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }

    private void setDeviceId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      deviceId_ = value;
    }

    private void clearDeviceId() {
      
      deviceId_ = getDefaultInstance().getDeviceId();
    }

    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      deviceId_ = value.toStringUtf8();
    }

    /**
     * Writes the reason unless it is GO_ONLINE_AT_OTHER_DEVICE (0), so a receiver reads a missing
     * reason as that value. The non-empty strings follow in field order 2, 4, 5.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (reason_ != Reason.GO_ONLINE_AT_OTHER_DEVICE.getNumber()) {
        output.writeEnum(1, reason_);
      }
      if (!deviceDescription_.isEmpty()) {
        output.writeString(2, getDeviceDescription());
      }
      if (!sessionId_.isEmpty()) {
        output.writeString(4, getSessionId());
      }
      if (!deviceId_.isEmpty()) {
        output.writeString(5, getDeviceId());
      }
    }

    /**
     * Example: reason BY_SYSTEM gives 1 + 1 = 2 and session id "s1" gives 1 + 1 + 2 = 4, for 6
     * bytes. The result is cached in memoizedSerializedSize.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if (reason_ != Reason.GO_ONLINE_AT_OTHER_DEVICE.getNumber()) {
          size += CodedOutputStream.computeEnumSize(1, reason_);
        }
        if (!deviceDescription_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(2, getDeviceDescription());
        }
        if (!sessionId_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(4, getSessionId());
        }
        if (!deviceId_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(5, getDeviceId());
        }
        memoizedSerializedSize = size;
      }
      return size;
    }

    public static KickRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KickRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KickRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KickRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses one KickRequest that fills the stream up to its end.
     */
    public static KickRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KickRequest parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KickRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static KickRequest parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KickRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KickRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(KickRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for KickRequest. Each setter runs copyOnWrite before delegating to the wrapped
     * instance.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          KickRequest, Builder> implements
        KickRequestOrBuilder {
      // Construct using pb.Msgs.KickRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public final int getReasonValue() {
        return instance.getReasonValue();
      }

      /**
       * Accepts any int, including numbers Reason does not list.
       */
      public final Builder setReasonValue(int value) {
        copyOnWrite();
        instance.setReasonValue(value);
        return this;
      }

      @Override
      public final Reason getReason() {
        return instance.getReason();
      }

      /**
       * copyOnWrite runs before the null check, so setReason(null) throws with the builder already
       * on its own copy.
       */
      public final Builder setReason(Reason value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }

      public final Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
        return this;
      }

      @Override
      public final String getDeviceDescription() {
        return instance.getDeviceDescription();
      }

      @Override
      public final com.google.protobuf.ByteString
          getDeviceDescriptionBytes() {
        return instance.getDeviceDescriptionBytes();
      }

      public final Builder setDeviceDescription(
          String value) {
        copyOnWrite();
        instance.setDeviceDescription(value);
        return this;
      }

      public final Builder clearDeviceDescription() {
        copyOnWrite();
        instance.clearDeviceDescription();
        return this;
      }

      public final Builder setDeviceDescriptionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceDescriptionBytes(value);
        return this;
      }

      @Override
      public final String getSessionId() {
        return instance.getSessionId();
      }

      @Override
      public final com.google.protobuf.ByteString
          getSessionIdBytes() {
        return instance.getSessionIdBytes();
      }

      public final Builder setSessionId(
          String value) {
        copyOnWrite();
        instance.setSessionId(value);
        return this;
      }

      public final Builder clearSessionId() {
        copyOnWrite();
        instance.clearSessionId();
        return this;
      }

      public final Builder setSessionIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSessionIdBytes(value);
        return this;
      }

      @Override
      public final String getDeviceId() {
        return instance.getDeviceId();
      }

      @Override
      public final com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }

      public final Builder setDeviceId(
          String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }

      public final Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }

      public final Builder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch follows the same layout as the other types; MERGE_FROM_STREAM falls through to
      // return DEFAULT_INSTANCE.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new KickRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The reason counts as present when non-zero and each string when non-empty, so a merge
        // takes only the other request's set values.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          KickRequest other = (KickRequest) arg1;
          reason_ = visitor.visitInt(reason_ != 0, reason_, other.reason_ != 0, other.reason_);
          deviceDescription_ = visitor.visitString(!deviceDescription_.isEmpty(), deviceDescription_,
              !other.deviceDescription_.isEmpty(), other.deviceDescription_);
          sessionId_ = visitor.visitString(!sessionId_.isEmpty(), sessionId_,
              !other.sessionId_.isEmpty(), other.sessionId_);
          deviceId_ = visitor.visitString(!deviceId_.isEmpty(), deviceId_,
              !other.deviceId_.isEmpty(), other.deviceId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              // Tag is (field number << 3) | wire type; 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1. readEnum keeps the raw number, so unlisted reasons are not
                // lost.
                case 8:
                  reason_ = input.readEnum();
                  break;
                case 18:
                  deviceDescription_ = input.readStringRequireUtf8();
                  break;
                // Tag 34 is field 4. The number jumps from 18 because field 3, tag 26, has no case
                // here.
                case 34:
                  sessionId_ = input.readStringRequireUtf8();
                  break;
                case 42:
                  deviceId_ = input.readStringRequireUtf8();
                  break;
                // Tag 26 (field 3) and any other tag not listed end up here and are skipped.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Parsing is done; falls through to return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the single KickRequest parser under the class lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (KickRequest.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    /**
     * Default request with reason 0 and empty strings.
     */
    private static final KickRequest DEFAULT_INSTANCE = new KickRequest();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static KickRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<KickRequest> PARSER;

    public static Parser<KickRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Reason numbers for the kick request; the reason field stores them raw in reason_.
     */
    public enum Reason
        implements Internal.EnumLite {
      GO_ONLINE_AT_OTHER_DEVICE(0),
      BY_SYSTEM(1),
      /**
       * forNumber never returns UNRECOGNIZED. It comes only from getReason, and its getNumber
       * returns -1.
       */
      UNRECOGNIZED(-1),
      ;

      public static final int GO_ONLINE_AT_OTHER_DEVICE_VALUE = 0;
      public static final int BY_SYSTEM_VALUE = 1;


      public final int getNumber() {
        return value;
      }

      /**
       * Delegates to forNumber, so an unlisted number yields null rather than an exception.
       */
      @Deprecated
      public static Reason valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Maps 0 and 1 to their constants and returns null for anything else, -1 included.
       */
      public static Reason forNumber(int value) {
        switch (value) {
          case 0: return GO_ONLINE_AT_OTHER_DEVICE;
          case 1: return BY_SYSTEM;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Reason>
      internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Runtime lookup that delegates to forNumber, so it shares its null result for unlisted
       * numbers.
       */
      private static final Internal.EnumLiteMap<
          Reason> internalValueMap =
            new Internal.EnumLiteMap<Reason>() {
              public Reason findValueByNumber(int number) {
                return Reason.forNumber(number);
              }
            };

      private final int value;

      private Reason(int value) {
        this.value = value;
      }
    }
  }

  /**
   * Notification and its Builder share this read side. The id and header are text, and the payload
   * is raw bytes.
   */
  public interface NotificationOrBuilder extends
      MessageLiteOrBuilder {

    String getNotificationId();
    com.google.protobuf.ByteString
        getNotificationIdBytes();

    String getHeader();
    com.google.protobuf.ByteString
        getHeaderBytes();

    com.google.protobuf.ByteString getPayload();
  }

  /**
   * Holds a text id at field 1, a text header at field 2 and a byte payload at field 3. Its
   * encoding follows the same rules as Message's fields 2 and 3, minus the revision and type id.
   */
  public  static final class Notification extends
      GeneratedMessageLite<
          Notification, Notification.Builder> implements
      NotificationOrBuilder {
    /**
     * payload_ starts as com.google.protobuf.ByteString.EMPTY, the object that VISIT compares against by
     * reference.
     */
    private Notification() {
      notificationId_ = "";
      header_ = "";
      payload_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Field 1 has tag 10; the empty string counts as unset.
     */
    public static final int NOTIFICATION_ID_FIELD_NUMBER = 1;
    private String notificationId_;

    @Override
    public final String getNotificationId() {
      return notificationId_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getNotificationIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(notificationId_);
    }

    private void setNotificationId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      notificationId_ = value;
    }

    private void clearNotificationId() {
      
      notificationId_ = getDefaultInstance().getNotificationId();
    }

    /**
     * Rejects null, then bytes that are not valid UTF-8, before decoding into the id.
     */
    private void setNotificationIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      notificationId_ = value.toStringUtf8();
    }

    /**
     * Field 2 has tag 18.
     */
    public static final int HEADER_FIELD_NUMBER = 2;
    private String header_;

    @Override
    public final String getHeader() {
      return header_;
    }

    @Override
    public final com.google.protobuf.ByteString
        getHeaderBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(header_);
    }

    private void setHeader(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      header_ = value;
    }

    private void clearHeader() {
      
      header_ = getDefaultInstance().getHeader();
    }

    private void setHeaderBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      header_ = value.toStringUtf8();
    }

    /**
     * Field 3 has tag 26 and carries bytes with no UTF-8 requirement.
     */
    public static final int PAYLOAD_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString payload_;

    @Override
    public final com.google.protobuf.ByteString getPayload() {
      return payload_;
    }

    /**
     * Stores the immutable ByteString reference after the null check.
     */
    private void setPayload(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      payload_ = value;
    }

    /**
     * Resets the payload to ByteString.EMPTY, the reference that VISIT compares against.
     */
    private void clearPayload() {
      
      payload_ = getDefaultInstance().getPayload();
    }

    /**
     * Writes the non-empty fields in order 1, 2, 3, judging the payload by its content.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (!notificationId_.isEmpty()) {
        output.writeString(1, getNotificationId());
      }
      if (!header_.isEmpty()) {
        output.writeString(2, getHeader());
      }
      if (!payload_.isEmpty()) {
        output.writeBytes(3, payload_);
      }
    }

    /**
     * Example: id "n" gives 1 + 1 + 1 = 3 and a 3-byte payload gives 1 + 1 + 3 = 5, for 8 bytes.
     * The result is cached in memoizedSerializedSize.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if (!notificationId_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(1, getNotificationId());
        }
        if (!header_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(2, getHeader());
        }
        if (!payload_.isEmpty()) {
          size += CodedOutputStream.computeBytesSize(3, payload_);
        }
        memoizedSerializedSize = size;
      }
      return size;
    }

    public static Notification parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Notification parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Notification parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Notification parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses one Notification that fills the stream up to its end.
     */
    public static Notification parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Notification parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Notification parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Notification parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Notification parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Notification parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Notification prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for Notification. Each setter runs copyOnWrite first.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Notification, Builder> implements
        NotificationOrBuilder {
      // Construct using pb.Msgs.Notification.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public final String getNotificationId() {
        return instance.getNotificationId();
      }

      @Override
      public final com.google.protobuf.ByteString
          getNotificationIdBytes() {
        return instance.getNotificationIdBytes();
      }

      public final Builder setNotificationId(
          String value) {
        copyOnWrite();
        instance.setNotificationId(value);
        return this;
      }

      public final Builder clearNotificationId() {
        copyOnWrite();
        instance.clearNotificationId();
        return this;
      }

      public final Builder setNotificationIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNotificationIdBytes(value);
        return this;
      }

      @Override
      public final String getHeader() {
        return instance.getHeader();
      }

      @Override
      public final com.google.protobuf.ByteString
          getHeaderBytes() {
        return instance.getHeaderBytes();
      }

      public final Builder setHeader(
          String value) {
        copyOnWrite();
        instance.setHeader(value);
        return this;
      }

      public final Builder clearHeader() {
        copyOnWrite();
        instance.clearHeader();
        return this;
      }

      public final Builder setHeaderBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHeaderBytes(value);
        return this;
      }

      @Override
      public final com.google.protobuf.ByteString getPayload() {
        return instance.getPayload();
      }

      /**
       * copyOnWrite runs before the null check, so setPayload(null) throws with the builder
       * already on its own copy.
       */
      public final Builder setPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPayload(value);
        return this;
      }

      public final Builder clearPayload() {
        copyOnWrite();
        instance.clearPayload();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch follows the same layout as the other types; MERGE_FROM_STREAM falls through to
      // return DEFAULT_INSTANCE.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Notification();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The strings count as present when non-empty, and the payload is judged by identity with
        // ByteString.EMPTY.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Notification other = (Notification) arg1;
          notificationId_ = visitor.visitString(!notificationId_.isEmpty(), notificationId_,
              !other.notificationId_.isEmpty(), other.notificationId_);
          header_ = visitor.visitString(!header_.isEmpty(), header_, !other.header_.isEmpty(), other.header_);
          // The payload is compared by reference against com.google.protobuf.ByteString.EMPTY, not by content.
          payload_ = visitor.visitByteString(payload_ != com.google.protobuf.ByteString.EMPTY, payload_,
              other.payload_ != com.google.protobuf.ByteString.EMPTY, other.payload_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              // Tag is (field number << 3) | wire type; 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1; readStringRequireUtf8 rejects invalid UTF-8.
                case 10:
                  notificationId_ = input.readStringRequireUtf8();
                  break;
                case 18:
                  header_ = input.readStringRequireUtf8();
                  break;
                // Tag 26 is field 3; the bytes are taken as they are.
                case 26:
                  payload_ = input.readBytes();
                  break;
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Parsing is done; falls through to return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the single Notification parser under the class lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Notification.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    /**
     * Default Notification with empty strings and payload ByteString.EMPTY.
     */
    private static final Notification DEFAULT_INSTANCE = new Notification();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Notification getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Notification> PARSER;

    public static Parser<Notification> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Coordinate-type numbers stored raw in Location.coordType_. Number 0 is the value Location
   * leaves out of the encoding.
   */
  public enum CoordTypes
      implements Internal.EnumLite {
    UNKNOWN(0),
    WGS84(1),
    GCJ02(2),
    BD09LL(3),
    /**
     * Never returned by forNumber. Location.getCoordType returns it for unlisted numbers, and its
     * getNumber is -1.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_VALUE = 0;
    public static final int WGS84_VALUE = 1;
    public static final int GCJ02_VALUE = 2;
    public static final int BD09LL_VALUE = 3;


    public final int getNumber() {
      return value;
    }

    /**
     * Delegates to forNumber, so an unlisted number yields null rather than an exception.
     */
    @Deprecated
    public static CoordTypes valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0 to 3 to their constants and returns null for any other int. For example, 4 gives
     * null, which Location.getCoordType turns into UNRECOGNIZED.
     */
    public static CoordTypes forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return WGS84;
        case 2: return GCJ02;
        case 3: return BD09LL;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<CoordTypes>
    internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Runtime lookup that delegates to forNumber, including its null result for unlisted numbers.
     */
    private static final Internal.EnumLiteMap<
        CoordTypes> internalValueMap =
          new Internal.EnumLiteMap<CoordTypes>() {
            public CoordTypes findValueByNumber(int number) {
              return CoordTypes.forNumber(number);
            }
          };

    private final int value;

    private CoordTypes(int value) {
      this.value = value;
    }
  }

  /**
   * Numeric identifiers with gaps: 0, 2, 3, 11, 12, 13, 16 and 17. No message type in this class
   * has a field of this enum type.
   */
  public enum MessageId
      implements Internal.EnumLite {
    REPORT_LOCATION(0),
    QUERY_CLIENT_LOCATION(2),
    CLIENT_LOCATION(3),
    NEW_MESSAGE_NOTIFY(11),
    MESSAGES(12),
    QUERY_MESSAGES(13),
    NOTIFICATION(16),
    KICK_REQUEST(17),
    /**
     * forNumber never returns this constant; its getNumber is -1.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int REPORT_LOCATION_VALUE = 0;
    public static final int QUERY_CLIENT_LOCATION_VALUE = 2;
    public static final int CLIENT_LOCATION_VALUE = 3;
    public static final int NEW_MESSAGE_NOTIFY_VALUE = 11;
    public static final int MESSAGES_VALUE = 12;
    public static final int QUERY_MESSAGES_VALUE = 13;
    public static final int NOTIFICATION_VALUE = 16;
    public static final int KICK_REQUEST_VALUE = 17;


    public final int getNumber() {
      return value;
    }

    /**
     * Delegates to forNumber, so a gap number such as 1 yields null.
     */
    @Deprecated
    public static MessageId valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns the constant for each listed number and null for any other, gaps included. For
     * example, 1, 4 and 14 all give null.
     */
    public static MessageId forNumber(int value) {
      switch (value) {
        case 0: return REPORT_LOCATION;
        case 2: return QUERY_CLIENT_LOCATION;
        case 3: return CLIENT_LOCATION;
        case 11: return NEW_MESSAGE_NOTIFY;
        case 12: return MESSAGES;
        case 13: return QUERY_MESSAGES;
        case 16: return NOTIFICATION;
        case 17: return KICK_REQUEST;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<MessageId>
    internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Runtime lookup that delegates to forNumber, so gap numbers also map to null here.
     */
    private static final Internal.EnumLiteMap<
        MessageId> internalValueMap =
          new Internal.EnumLiteMap<MessageId>() {
            public MessageId findValueByNumber(int number) {
              return MessageId.forNumber(number);
            }
          };

    /**
     * Holds the wire number given to each constant when it is created.
     */
    private final int value;

    private MessageId(int value) {
      this.value = value;
    }
  }
}
