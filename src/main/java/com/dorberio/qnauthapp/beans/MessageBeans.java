package com.dorberio.qnauthapp.beans;

/**
 * Holder for the generated lite message classes AuthKeyReq, BindReq, Msg, MsgEndPoint and MsgRsp.
 * It is never instantiated.
 */
public final class MessageBeans {
  private MessageBeans() {}
  /**
   * Nothing is declared as an extension in this file, so the registry is left untouched.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by AuthKeyReq and its Builder, so code can read either one without
   * building.
   */
  public interface AuthKeyReqOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string sysDimension = 1;</code>
     * @return The sysDimension.
     */
    java.lang.String getSysDimension();
    /**
     * <code>string sysDimension = 1;</code>
     * @return The bytes for sysDimension.
     */
    com.google.protobuf.ByteString
        getSysDimensionBytes();

    /**
     * <code>string key = 2;</code>
     * @return The key.
     */
    java.lang.String getKey();
    /**
     * <code>string key = 2;</code>
     * @return The bytes for key.
     */
    com.google.protobuf.ByteString
        getKeyBytes();
  }
  /**
   * Protobuf type {@code AuthKeyReq}
   */
  public  static final class AuthKeyReq extends
      com.google.protobuf.GeneratedMessageLite<
          AuthKeyReq, AuthKeyReq.Builder> implements
      AuthKeyReqOrBuilder {
    /**
     * Both strings start as "" and never become null. The isEmpty() checks in writeTo,
     * getSerializedSize and VISIT rely on that.
     */
    private AuthKeyReq() {
      sysDimension_ = "";
      key_ = "";
    }
    public static final int SYSDIMENSION_FIELD_NUMBER = 1;
    private java.lang.String sysDimension_;
    /**
     * <code>string sysDimension = 1;</code>
     * @return The sysDimension.
     */
    @java.lang.Override
    public java.lang.String getSysDimension() {
      return sysDimension_;
    }
    /**
     * <code>string sysDimension = 1;</code>
     * @return The bytes for sysDimension.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSysDimensionBytes() {
      // A new UTF-8 encoding is made on every call. Keep the result if it is needed more than
      // once.
      return com.google.protobuf.ByteString.copyFromUtf8(sysDimension_);
    }
    /**
     * <code>string sysDimension = 1;</code>
     * @param value The sysDimension to set.
     */
    private void setSysDimension(
        java.lang.String value) {
      // Throws NullPointerException on null before the field changes. The fields must never hold
      // null, because writeTo and getSerializedSize call isEmpty() on them.
      value.getClass();
  
      sysDimension_ = value;
    }
    /**
     * <code>string sysDimension = 1;</code>
     */
    private void clearSysDimension() {
  
      // Resets to the default's value, the empty string, which writeTo then leaves out.
      sysDimension_ = getDefaultInstance().getSysDimension();
    }
    /**
     * <code>string sysDimension = 1;</code>
     * @param value The bytes for sysDimension to set.
     */
    private void setSysDimensionBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      // Rejects bytes that are not valid UTF-8, the same rule readStringRequireUtf8 applies when
      // parsing.
      checkByteStringIsUtf8(value);
      sysDimension_ = value.toStringUtf8();
    }

    public static final int KEY_FIELD_NUMBER = 2;
    private java.lang.String key_;
    /**
     * <code>string key = 2;</code>
     * @return The key.
     */
    @java.lang.Override
    public java.lang.String getKey() {
      return key_;
    }
    /**
     * <code>string key = 2;</code>
     * @return The bytes for key.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getKeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(key_);
    }
    /**
     * <code>string key = 2;</code>
     * @param value The key to set.
     */
    private void setKey(
        java.lang.String value) {
      value.getClass();
  
      key_ = value;
    }
    /**
     * <code>string key = 2;</code>
     */
    private void clearKey() {
  
      key_ = getDefaultInstance().getKey();
    }
    /**
     * <code>string key = 2;</code>
     * @param value The bytes for key to set.
     */
    private void setKeyBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      key_ = value.toStringUtf8();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // Empty strings are not written, so a receiver cannot tell "" apart from a field that was
      // never set.
      if (!sysDimension_.isEmpty()) {
        output.writeString(1, getSysDimension());
      }
      if (!key_.isEmpty()) {
        output.writeString(2, getKey());
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. The private setters never reset
      // this cache. That holds up only while they stay private and are reached through the
      // Builder, which calls copyOnWrite before each change.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // These conditions must match writeTo exactly, or length prefixes computed from this size
      // disagree with the bytes written. Example: sysDimension "abc" costs 1 tag byte + 1 length
      // byte + 3 data bytes = 5.
      if (!sysDimension_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getSysDimension());
      }
      if (!key_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getKey());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * The parseFrom overloads all delegate to the library with DEFAULT_INSTANCE as the prototype.
     * Malformed input, including a string field that is not valid UTF-8, throws
     * InvalidProtocolBufferException.
     */
    public static com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message bytes. It returns null when the stream is already
     * at its end before any byte is read.
     */
    public static com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the shared default; the copy is made on the first change.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq prototype) {
      // Merge rules apply. Empty or zero fields of prototype leave the default in place, so the
      // builder ends up holding the same values as prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code AuthKeyReq}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq, Builder>
        implements
        com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReqOrBuilder {
      // Construct using com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq.newBuilder()
      private Builder() {
        // The builder's instance starts out as the immutable shared default. Each mutator below
        // calls copyOnWrite first, so the default itself is never changed.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string sysDimension = 1;</code>
       * @return The sysDimension.
       */
      @java.lang.Override
      public java.lang.String getSysDimension() {
        return instance.getSysDimension();
      }
      /**
       * <code>string sysDimension = 1;</code>
       * @return The bytes for sysDimension.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSysDimensionBytes() {
        return instance.getSysDimensionBytes();
      }
      /**
       * <code>string sysDimension = 1;</code>
       * @param value The sysDimension to set.
       * @return This builder for chaining.
       */
      public Builder setSysDimension(
          java.lang.String value) {
        // This must run before the instance call. Without it the write would land on the shared
        // default, or on a message already handed out by build().
        copyOnWrite();
        instance.setSysDimension(value);
        return this;
      }
      /**
       * <code>string sysDimension = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSysDimension() {
        // The copy comes first here too. Clearing the shared default in place would change the
        // value every other message reads as "unset".
        copyOnWrite();
        instance.clearSysDimension();
        return this;
      }
      /**
       * <code>string sysDimension = 1;</code>
       * @param value The bytes for sysDimension to set.
       * @return This builder for chaining.
       */
      public Builder setSysDimensionBytes(
          com.google.protobuf.ByteString value) {
        // UTF-8 is checked inside setSysDimensionBytes after the copy. A rejected value leaves the
        // builder's copy as it was.
        copyOnWrite();
        instance.setSysDimensionBytes(value);
        return this;
      }

      /**
       * <code>string key = 2;</code>
       * @return The key.
       */
      @java.lang.Override
      public java.lang.String getKey() {
        return instance.getKey();
      }
      /**
       * <code>string key = 2;</code>
       * @return The bytes for key.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getKeyBytes() {
        return instance.getKeyBytes();
      }
      /**
       * <code>string key = 2;</code>
       * @param value The key to set.
       * @return This builder for chaining.
       */
      public Builder setKey(
          java.lang.String value) {
        copyOnWrite();
        instance.setKey(value);
        return this;
      }
      /**
       * <code>string key = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
      /**
       * <code>string key = 2;</code>
       * @param value The bytes for key to set.
       * @return This builder for chaining.
       */
      public Builder setKeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setKeyBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      // This is the single entry point the lite runtime calls for construction, merging, parsing
      // and parser lookup. What arg0 and arg1 hold depends on the case.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A fresh mutable instance, used as the target for builders and for parsing.
          return new com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq();
        }
        case IS_INITIALIZED: {
          // A non-null result reports the message as initialized. There are no required fields, so
          // there is nothing to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // The message has no repeated or map fields, so there is nothing extra to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq other =
              (com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq) arg1;
          // Presence is judged by content because proto3 strings carry no has-bit. An empty string
          // counts as unset, so merging an empty sysDimension never overwrites a set one.
          sysDimension_ = visitor.visitString(!sysDimension_.isEmpty(), sysDimension_,
              !other.sysDimension_.isEmpty(), other.sysDimension_);
          key_ = visitor.visitString(!key_.isEmpty(), key_,
              !other.key_.isEmpty(), other.key_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 once the input is used up. That is the normal way this loop
                // ends.
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-prefixed string. Field
                // 1 arriving as a varint (tag 8) does not match here. It goes to default and is
                // skipped, leaving sysDimension_ unchanged.
                case 10:
                  // The bytes must be valid UTF-8 or parsing fails. A repeated field 1 simply
                  // replaces the earlier value.
                  sysDimension_ = input.readStringRequireUtf8();
                  break;
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18).
                case 18:
                  key_ = input.readStringRequireUtf8();
                  break;
                // Unknown field numbers are skipped and not stored, so writeTo never emits them
                // again. skipField returns false on an end-group tag, which also stops the loop.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled instance is attached to the exception, so a caller can see what
            // was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException, again carrying
            // the partial message. Callers then deal with one exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A finished parse falls through to here. The parsed data lives in this instance, and
          // the value returned is just the shared default.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The volatile field is read once into a local. Once the parser exists, the common path
          // costs a single volatile read.
          com.google.protobuf.Parser<com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq> parser = PARSER;
          if (parser == null) {
            // This is double-checked locking. The re-read under the class lock means two racing
            // threads create only one parser. Because PARSER is volatile, other threads see it
            // fully built.
            synchronized (com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      // Reached only for method codes none of the cases above handle.
      throw new UnsupportedOperationException();
    }


    private static final com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq DEFAULT_INSTANCE;
    static {
      // The instance is built through a local and then published through the final field before
      // being frozen.
      AuthKeyReq defaultInstance = new AuthKeyReq();
      DEFAULT_INSTANCE = defaultInstance;
      // The default is frozen before any code can reach it. Every builder starts from this shared
      // instance and must copy it before writing.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.dorberio.qnauthapp.beans.MessageBeans.AuthKeyReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AuthKeyReq> PARSER;

    /**
     * Goes through getParserForType, which ends up in the GET_PARSER case, so the parser is
     * created lazily on first use.
     */
    public static com.google.protobuf.Parser<AuthKeyReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BindReqOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 toBindBzId = 1;</code>
     * @return The toBindBzId.
     */
    int getToBindBzId();

    /**
     * <code>string op = 2;</code>
     * @return The op.
     */
    java.lang.String getOp();
    /**
     * <code>string op = 2;</code>
     * @return The bytes for op.
     */
    com.google.protobuf.ByteString
        getOpBytes();

    /**
     * <code>.MsgEndPoint bindEndPoint = 3;</code>
     * @return Whether the bindEndPoint field is set.
     */
    boolean hasBindEndPoint();
    /**
     * <code>.MsgEndPoint bindEndPoint = 3;</code>
     * @return The bindEndPoint.
     */
    com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint getBindEndPoint();
  }
  /**
   * Protobuf type {@code BindReq}
   */
  public  static final class BindReq extends
      com.google.protobuf.GeneratedMessageLite<
          BindReq, BindReq.Builder> implements
      BindReqOrBuilder {
    /**
     * op_ starts as "" so it is never null. bindEndPoint_ starts as null, meaning unset.
     */
    private BindReq() {
      op_ = "";
    }
    public static final int TOBINDBZID_FIELD_NUMBER = 1;
    private int toBindBzId_;
    /**
     * <code>int32 toBindBzId = 1;</code>
     * @return The toBindBzId.
     */
    @java.lang.Override
    public int getToBindBzId() {
      return toBindBzId_;
    }
    /**
     * <code>int32 toBindBzId = 1;</code>
     * @param value The toBindBzId to set.
     */
    private void setToBindBzId(int value) {
      
      toBindBzId_ = value;
    }
    /**
     * <code>int32 toBindBzId = 1;</code>
     */
    private void clearToBindBzId() {

      toBindBzId_ = 0;
    }

    public static final int OP_FIELD_NUMBER = 2;
    private java.lang.String op_;
    /**
     * <code>string op = 2;</code>
     * @return The op.
     */
    @java.lang.Override
    public java.lang.String getOp() {
      return op_;
    }
    /**
     * <code>string op = 2;</code>
     * @return The bytes for op.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(op_);
    }
    /**
     * <code>string op = 2;</code>
     * @param value The op to set.
     */
    private void setOp(
        java.lang.String value) {
      value.getClass();
  
      op_ = value;
    }
    /**
     * <code>string op = 2;</code>
     */
    private void clearOp() {
  
      op_ = getDefaultInstance().getOp();
    }
    /**
     * <code>string op = 2;</code>
     * @param value The bytes for op to set.
     */
    private void setOpBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      op_ = value.toStringUtf8();
    }

    public static final int BINDENDPOINT_FIELD_NUMBER = 3;
    private com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint bindEndPoint_;
    /**
     * <code>.MsgEndPoint bindEndPoint = 3;</code>
     */
    @java.lang.Override
    public boolean hasBindEndPoint() {
      // Unlike the string and int fields, presence here is tracked by null. An explicitly set,
      // empty MsgEndPoint still counts as present and is written out.
      return bindEndPoint_ != null;
    }
    /**
     * <code>.MsgEndPoint bindEndPoint = 3;</code>
     * @return The bindEndPoint.
     */
    @java.lang.Override
    public com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint getBindEndPoint() {
      // Never returns null: an unset field reads as the shared default. Use hasBindEndPoint to
      // tell unset from empty.
      return bindEndPoint_ == null ? com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.getDefaultInstance() : bindEndPoint_;
    }
    /**
     * <code>.MsgEndPoint bindEndPoint = 3;</code>
     * @param value The bindEndPoint to set.
     */
    private void setBindEndPoint(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint value) {
      // A null value is refused here. clearBindEndPoint is the way to unset the field.
      value.getClass();
  bindEndPoint_ = value;
      
    }
    /**
     * <code>.MsgEndPoint bindEndPoint = 3;</code>
     */
    private void setBindEndPoint(
        com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.Builder builderForValue) {
      // build() runs at set time. Later changes to builderForValue do not reach this field.
      bindEndPoint_ = builderForValue.build();
      
    }
    /**
     * <code>.MsgEndPoint bindEndPoint = 3;</code>
     */
    private void mergeBindEndPoint(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint value) {
  if (bindEndPoint_ != null &&
          bindEndPoint_ != com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.getDefaultInstance()) {
        // Fields of value override the current ones one by one. Non-empty strings and non-zero
        // ints in value win; the rest keep their current content.
        bindEndPoint_ =
          com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.newBuilder(bindEndPoint_).mergeFrom(value).buildPartial();
      } else {
        bindEndPoint_ = value;
      }
      
    }
    /**
     * <code>.MsgEndPoint bindEndPoint = 3;</code>
     */
    private void clearBindEndPoint() {  bindEndPoint_ = null;
      
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // Zero is not written. Example: toBindBzId 300 costs 1 tag byte + 2 varint bytes = 3. Any
      // negative value costs 1 + 10 = 11, because int32 is sign-extended to 64 bits on the wire.
      if (toBindBzId_ != 0) {
        output.writeInt32(1, toBindBzId_);
      }
      if (!op_.isEmpty()) {
        output.writeString(2, getOp());
      }
      // A set but empty endpoint is still written, as tag 26 plus a length byte of 0: 2 bytes in
      // all.
      if (bindEndPoint_ != null) {
        output.writeMessage(3, getBindEndPoint());
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // The tests must stay in step with writeTo. The field 3 size includes the nested message's
      // own length prefix.
      if (toBindBzId_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, toBindBzId_);
      }
      if (!op_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getOp());
      }
      if (bindEndPoint_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getBindEndPoint());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static com.dorberio.qnauthapp.beans.MessageBeans.BindReq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.BindReq parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.BindReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.BindReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.BindReq parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.BindReq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.BindReq parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.BindReq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.BindReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.BindReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.dorberio.qnauthapp.beans.MessageBeans.BindReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code BindReq}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorberio.qnauthapp.beans.MessageBeans.BindReq, Builder>
        implements
        com.dorberio.qnauthapp.beans.MessageBeans.BindReqOrBuilder {
      // Construct using com.dorberio.qnauthapp.beans.MessageBeans.BindReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 toBindBzId = 1;</code>
       * @return The toBindBzId.
       */
      @java.lang.Override
      public int getToBindBzId() {
        return instance.getToBindBzId();
      }
      /**
       * <code>int32 toBindBzId = 1;</code>
       * @param value The toBindBzId to set.
       * @return This builder for chaining.
       */
      public Builder setToBindBzId(int value) {
        copyOnWrite();
        instance.setToBindBzId(value);
        return this;
      }
      /**
       * <code>int32 toBindBzId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearToBindBzId() {
        copyOnWrite();
        instance.clearToBindBzId();
        return this;
      }

      /**
       * <code>string op = 2;</code>
       * @return The op.
       */
      @java.lang.Override
      public java.lang.String getOp() {
        return instance.getOp();
      }
      /**
       * <code>string op = 2;</code>
       * @return The bytes for op.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOpBytes() {
        return instance.getOpBytes();
      }
      /**
       * <code>string op = 2;</code>
       * @param value The op to set.
       * @return This builder for chaining.
       */
      public Builder setOp(
          java.lang.String value) {
        copyOnWrite();
        instance.setOp(value);
        return this;
      }
      /**
       * <code>string op = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearOp() {
        copyOnWrite();
        instance.clearOp();
        return this;
      }
      /**
       * <code>string op = 2;</code>
       * @param value The bytes for op to set.
       * @return This builder for chaining.
       */
      public Builder setOpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOpBytes(value);
        return this;
      }

      /**
       * <code>.MsgEndPoint bindEndPoint = 3;</code>
       */
      @java.lang.Override
      public boolean hasBindEndPoint() {
        return instance.hasBindEndPoint();
      }
      /**
       * <code>.MsgEndPoint bindEndPoint = 3;</code>
       * @return The bindEndPoint.
       */
      @java.lang.Override
      public com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint getBindEndPoint() {
        return instance.getBindEndPoint();
      }
      /**
       * <code>.MsgEndPoint bindEndPoint = 3;</code>
       */
      public Builder setBindEndPoint(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint value) {
        // The copy comes first so the shared default is never changed. Passing null then throws
        // from the instance setter.
        copyOnWrite();
        instance.setBindEndPoint(value);
        return this;
        }
      /**
       * <code>.MsgEndPoint bindEndPoint = 3;</code>
       */
      public Builder setBindEndPoint(
          com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.Builder builderForValue) {
        // builderForValue is built immediately, so later edits to it are not seen.
        copyOnWrite();
        instance.setBindEndPoint(builderForValue);
        return this;
      }
      /**
       * <code>.MsgEndPoint bindEndPoint = 3;</code>
       */
      public Builder mergeBindEndPoint(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint value) {
        // The merge rules are those of mergeBindEndPoint on the instance: an empty or unset field
        // simply takes value.
        copyOnWrite();
        instance.mergeBindEndPoint(value);
        return this;
      }
      /**
       * <code>.MsgEndPoint bindEndPoint = 3;</code>
       */
      public Builder clearBindEndPoint() {  copyOnWrite();
        instance.clearBindEndPoint();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorberio.qnauthapp.beans.MessageBeans.BindReq();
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
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          com.dorberio.qnauthapp.beans.MessageBeans.BindReq other =
              (com.dorberio.qnauthapp.beans.MessageBeans.BindReq) arg1;
          // Zero counts as unset, so merging never overwrites a non-zero toBindBzId with 0.
          toBindBzId_ = visitor.visitInt(toBindBzId_ != 0, toBindBzId_,
              other.toBindBzId_ != 0, other.toBindBzId_);
          op_ = visitor.visitString(!op_.isEmpty(), op_,
              !other.op_.isEmpty(), other.op_);
          // Message fields are visited by reference, and null stands for absent. When both sides
          // are set, merging combines them field by field.
          bindEndPoint_ = visitor.visitMessage(bindEndPoint_, other.bindEndPoint_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint. A negative int32
                // arrives as a 10-byte varint and reads back as the same negative int.
                case 8:
                  toBindBzId_ = input.readInt32();
                  break;
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2).
                case 18:
                  op_ = input.readStringRequireUtf8();
                  break;
                // Tag 26 is field 3 with wire type 2 (3 << 3 | 2). A second bindEndPoint in the
                // same stream is merged into the first rather than replacing it.
                case 26: {
                  com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.Builder subBuilder = null;
                  if (bindEndPoint_ != null) {
                    subBuilder = bindEndPoint_.toBuilder();
                  }
                  // readMessage builds a fresh MsgEndPoint and overwrites the field. That is why
                  // the previous value had to be turned into subBuilder first.
                  bindEndPoint_ = input.readMessage(
                      com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    // Fields set in the newer occurrence override the older ones. Empty strings
                    // and zeros do not. buildPartial is used because there are no required fields
                    // to check.
                    subBuilder.mergeFrom(bindEndPoint_);
                    bindEndPoint_ = subBuilder.buildPartial();
                  }
                  break;
                }
                default:
                  // Unknown fields, or a known number arriving with an unexpected wire type, are
                  // skipped and lost on re-serialization.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // After a completed parse the result lives in this instance; the shared default is what
          // gets returned.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorberio.qnauthapp.beans.MessageBeans.BindReq> parser = PARSER;
          if (parser == null) {
            // Same double-checked locking as in AuthKeyReq, locked on BindReq's own class.
            synchronized (com.dorberio.qnauthapp.beans.MessageBeans.BindReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorberio.qnauthapp.beans.MessageBeans.BindReq>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.dorberio.qnauthapp.beans.MessageBeans.BindReq DEFAULT_INSTANCE;
    static {
      BindReq defaultInstance = new BindReq();
      DEFAULT_INSTANCE = defaultInstance;
      // Frozen before publication. Builders copy it before their first write.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.dorberio.qnauthapp.beans.MessageBeans.BindReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BindReq> PARSER;

    public static com.google.protobuf.Parser<BindReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MsgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string msgId = 1;</code>
     * @return The msgId.
     */
    java.lang.String getMsgId();
    /**
     * <code>string msgId = 1;</code>
     * @return The bytes for msgId.
     */
    com.google.protobuf.ByteString
        getMsgIdBytes();

    /**
     * <code>int32 bzId = 2;</code>
     * @return The bzId.
     */
    int getBzId();

    /**
     * <code>string op = 3;</code>
     * @return The op.
     */
    java.lang.String getOp();
    /**
     * <code>string op = 3;</code>
     * @return The bytes for op.
     */
    com.google.protobuf.ByteString
        getOpBytes();

    /**
     * <code>string fromMsgId = 4;</code>
     * @return The fromMsgId.
     */
    java.lang.String getFromMsgId();
    /**
     * <code>string fromMsgId = 4;</code>
     * @return The bytes for fromMsgId.
     */
    com.google.protobuf.ByteString
        getFromMsgIdBytes();

    /**
     * <code>.MsgEndPoint from = 5;</code>
     * @return Whether the from field is set.
     */
    boolean hasFrom();
    /**
     * <code>.MsgEndPoint from = 5;</code>
     * @return The from.
     */
    com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint getFrom();

    /**
     * <code>.MsgEndPoint to = 6;</code>
     * @return Whether the to field is set.
     */
    boolean hasTo();
    /**
     * <code>.MsgEndPoint to = 6;</code>
     * @return The to.
     */
    com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint getTo();

    /**
     * <code>string sData = 7;</code>
     * @return The sData.
     */
    java.lang.String getSData();
    /**
     * <code>string sData = 7;</code>
     * @return The bytes for sData.
     */
    com.google.protobuf.ByteString
        getSDataBytes();

    /**
     * <code>string bzData = 8;</code>
     * @return The bzData.
     */
    java.lang.String getBzData();
    /**
     * <code>string bzData = 8;</code>
     * @return The bytes for bzData.
     */
    com.google.protobuf.ByteString
        getBzDataBytes();

    /**
     * <code>string rData = 9;</code>
     * @return The rData.
     */
    java.lang.String getRData();
    /**
     * <code>string rData = 9;</code>
     * @return The bytes for rData.
     */
    com.google.protobuf.ByteString
        getRDataBytes();

    /**
     * <code>string tag = 10;</code>
     * @return The tag.
     */
    java.lang.String getTag();
    /**
     * <code>string tag = 10;</code>
     * @return The bytes for tag.
     */
    com.google.protobuf.ByteString
        getTagBytes();
  }
  /**
   * Protobuf type {@code Msg}
   */
  public  static final class Msg extends
      com.google.protobuf.GeneratedMessageLite<
          Msg, Msg.Builder> implements
      MsgOrBuilder {
    /**
     * Every string field starts as "", never null. The isEmpty() checks throughout rely on that.
     * from_ and to_ start as null, meaning unset.
     */
    private Msg() {
      msgId_ = "";
      op_ = "";
      fromMsgId_ = "";
      sData_ = "";
      bzData_ = "";
      rData_ = "";
      tag_ = "";
    }
    public static final int MSGID_FIELD_NUMBER = 1;
    private java.lang.String msgId_;
    /**
     * <code>string msgId = 1;</code>
     * @return The msgId.
     */
    @java.lang.Override
    public java.lang.String getMsgId() {
      return msgId_;
    }
    /**
     * <code>string msgId = 1;</code>
     * @return The bytes for msgId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msgId_);
    }
    /**
     * <code>string msgId = 1;</code>
     * @param value The msgId to set.
     */
    private void setMsgId(
        java.lang.String value) {
      // A null value throws here before msgId_ changes.
      value.getClass();
  
      msgId_ = value;
    }
    /**
     * <code>string msgId = 1;</code>
     */
    private void clearMsgId() {
  
      msgId_ = getDefaultInstance().getMsgId();
    }
    /**
     * <code>string msgId = 1;</code>
     * @param value The bytes for msgId to set.
     */
    private void setMsgIdBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      // Invalid UTF-8 is rejected with the same rule the parser applies.
      checkByteStringIsUtf8(value);
      msgId_ = value.toStringUtf8();
    }

    public static final int BZID_FIELD_NUMBER = 2;
    private int bzId_;
    /**
     * <code>int32 bzId = 2;</code>
     * @return The bzId.
     */
    @java.lang.Override
    public int getBzId() {
      return bzId_;
    }
    /**
     * <code>int32 bzId = 2;</code>
     * @param value The bzId to set.
     */
    private void setBzId(int value) {
      
      bzId_ = value;
    }
    /**
     * <code>int32 bzId = 2;</code>
     */
    private void clearBzId() {

      bzId_ = 0;
    }

    public static final int OP_FIELD_NUMBER = 3;
    private java.lang.String op_;
    /**
     * <code>string op = 3;</code>
     * @return The op.
     */
    @java.lang.Override
    public java.lang.String getOp() {
      return op_;
    }
    /**
     * <code>string op = 3;</code>
     * @return The bytes for op.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(op_);
    }
    /**
     * <code>string op = 3;</code>
     * @param value The op to set.
     */
    private void setOp(
        java.lang.String value) {
      value.getClass();
  
      op_ = value;
    }
    /**
     * <code>string op = 3;</code>
     */
    private void clearOp() {
  
      op_ = getDefaultInstance().getOp();
    }
    /**
     * <code>string op = 3;</code>
     * @param value The bytes for op to set.
     */
    private void setOpBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      op_ = value.toStringUtf8();
    }

    public static final int FROMMSGID_FIELD_NUMBER = 4;
    private java.lang.String fromMsgId_;
    /**
     * <code>string fromMsgId = 4;</code>
     * @return The fromMsgId.
     */
    @java.lang.Override
    public java.lang.String getFromMsgId() {
      return fromMsgId_;
    }
    /**
     * <code>string fromMsgId = 4;</code>
     * @return The bytes for fromMsgId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFromMsgIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fromMsgId_);
    }
    /**
     * <code>string fromMsgId = 4;</code>
     * @param value The fromMsgId to set.
     */
    private void setFromMsgId(
        java.lang.String value) {
      value.getClass();
  
      fromMsgId_ = value;
    }
    /**
     * <code>string fromMsgId = 4;</code>
     */
    private void clearFromMsgId() {
  
      fromMsgId_ = getDefaultInstance().getFromMsgId();
    }
    /**
     * <code>string fromMsgId = 4;</code>
     * @param value The bytes for fromMsgId to set.
     */
    private void setFromMsgIdBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      fromMsgId_ = value.toStringUtf8();
    }

    public static final int FROM_FIELD_NUMBER = 5;
    private com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint from_;
    /**
     * <code>.MsgEndPoint from = 5;</code>
     */
    @java.lang.Override
    public boolean hasFrom() {
      // Presence is tracked by null; an explicitly set empty endpoint still counts.
      return from_ != null;
    }
    /**
     * <code>.MsgEndPoint from = 5;</code>
     * @return The from.
     */
    @java.lang.Override
    public com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint getFrom() {
      // Never null: an unset from reads as the shared default MsgEndPoint.
      return from_ == null ? com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.getDefaultInstance() : from_;
    }
    /**
     * <code>.MsgEndPoint from = 5;</code>
     * @param value The from to set.
     */
    private void setFrom(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint value) {
      // A null value is refused. clearFrom is the way to unset the field.
      value.getClass();
  from_ = value;
      
    }
    /**
     * <code>.MsgEndPoint from = 5;</code>
     */
    private void setFrom(
        com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.Builder builderForValue) {
      // Built at set time; later changes to builderForValue do not carry over.
      from_ = builderForValue.build();
      
    }
    /**
     * <code>.MsgEndPoint from = 5;</code>
     */
    private void mergeFrom(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint value) {
  // The private merge for field from shares its name with the generic message merge and is told
  // apart only by its MsgEndPoint parameter. The test uses identity: a field that is null or holds
  // the shared default is simply replaced by value.
  if (from_ != null &&
          from_ != com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.getDefaultInstance()) {
        from_ =
          com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.newBuilder(from_).mergeFrom(value).buildPartial();
      } else {
        // A field that is null or holds the default is replaced outright, with no merge.
        from_ = value;
      }
      
    }
    /**
     * <code>.MsgEndPoint from = 5;</code>
     */
    private void clearFrom() {  from_ = null;
      
    }

    public static final int TO_FIELD_NUMBER = 6;
    private com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint to_;
    /**
     * <code>.MsgEndPoint to = 6;</code>
     */
    @java.lang.Override
    public boolean hasTo() {
      // Same null-based presence as from.
      return to_ != null;
    }
    /**
     * <code>.MsgEndPoint to = 6;</code>
     * @return The to.
     */
    @java.lang.Override
    public com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint getTo() {
      return to_ == null ? com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.getDefaultInstance() : to_;
    }
    /**
     * <code>.MsgEndPoint to = 6;</code>
     * @param value The to to set.
     */
    private void setTo(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint value) {
      value.getClass();
  to_ = value;
      
    }
    /**
     * <code>.MsgEndPoint to = 6;</code>
     */
    private void setTo(
        com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.Builder builderForValue) {
      to_ = builderForValue.build();
      
    }
    /**
     * <code>.MsgEndPoint to = 6;</code>
     */
    private void mergeTo(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint value) {
  // Same identity test against the default as the merge for from.
  if (to_ != null &&
          to_ != com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.getDefaultInstance()) {
        to_ =
          com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.newBuilder(to_).mergeFrom(value).buildPartial();
      } else {
        to_ = value;
      }
      
    }
    /**
     * <code>.MsgEndPoint to = 6;</code>
     */
    private void clearTo() {  to_ = null;
      
    }

    public static final int SDATA_FIELD_NUMBER = 7;
    private java.lang.String sData_;
    /**
     * <code>string sData = 7;</code>
     * @return The sData.
     */
    @java.lang.Override
    public java.lang.String getSData() {
      return sData_;
    }
    /**
     * <code>string sData = 7;</code>
     * @return The bytes for sData.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSDataBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sData_);
    }
    /**
     * <code>string sData = 7;</code>
     * @param value The sData to set.
     */
    private void setSData(
        java.lang.String value) {
      value.getClass();
  
      sData_ = value;
    }
    /**
     * <code>string sData = 7;</code>
     */
    private void clearSData() {
  
      sData_ = getDefaultInstance().getSData();
    }
    /**
     * <code>string sData = 7;</code>
     * @param value The bytes for sData to set.
     */
    private void setSDataBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      sData_ = value.toStringUtf8();
    }

    public static final int BZDATA_FIELD_NUMBER = 8;
    private java.lang.String bzData_;
    /**
     * <code>string bzData = 8;</code>
     * @return The bzData.
     */
    @java.lang.Override
    public java.lang.String getBzData() {
      return bzData_;
    }
    /**
     * <code>string bzData = 8;</code>
     * @return The bytes for bzData.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBzDataBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bzData_);
    }
    /**
     * <code>string bzData = 8;</code>
     * @param value The bzData to set.
     */
    private void setBzData(
        java.lang.String value) {
      value.getClass();
  
      bzData_ = value;
    }
    /**
     * <code>string bzData = 8;</code>
     */
    private void clearBzData() {
  
      bzData_ = getDefaultInstance().getBzData();
    }
    /**
     * <code>string bzData = 8;</code>
     * @param value The bytes for bzData to set.
     */
    private void setBzDataBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      bzData_ = value.toStringUtf8();
    }

    public static final int RDATA_FIELD_NUMBER = 9;
    private java.lang.String rData_;
    /**
     * <code>string rData = 9;</code>
     * @return The rData.
     */
    @java.lang.Override
    public java.lang.String getRData() {
      return rData_;
    }
    /**
     * <code>string rData = 9;</code>
     * @return The bytes for rData.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRDataBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(rData_);
    }
    /**
     * <code>string rData = 9;</code>
     * @param value The rData to set.
     */
    private void setRData(
        java.lang.String value) {
      value.getClass();
  
      rData_ = value;
    }
    /**
     * <code>string rData = 9;</code>
     */
    private void clearRData() {
  
      rData_ = getDefaultInstance().getRData();
    }
    /**
     * <code>string rData = 9;</code>
     * @param value The bytes for rData to set.
     */
    private void setRDataBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      rData_ = value.toStringUtf8();
    }

    public static final int TAG_FIELD_NUMBER = 10;
    private java.lang.String tag_;
    /**
     * <code>string tag = 10;</code>
     * @return The tag.
     */
    @java.lang.Override
    public java.lang.String getTag() {
      return tag_;
    }
    /**
     * <code>string tag = 10;</code>
     * @return The bytes for tag.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTagBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(tag_);
    }
    /**
     * <code>string tag = 10;</code>
     * @param value The tag to set.
     */
    private void setTag(
        java.lang.String value) {
      value.getClass();
  
      tag_ = value;
    }
    /**
     * <code>string tag = 10;</code>
     */
    private void clearTag() {
  
      tag_ = getDefaultInstance().getTag();
    }
    /**
     * <code>string tag = 10;</code>
     * @param value The bytes for tag to set.
     */
    private void setTagBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      tag_ = value.toStringUtf8();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // Fields are written in ascending number order, 1 to 10. Empty strings and zero ints are
      // left out.
      if (!msgId_.isEmpty()) {
        output.writeString(1, getMsgId());
      }
      // Example: bzId 5 costs 1 tag byte + 1 varint byte = 2. A negative bzId costs 1 + 10 = 11.
      if (bzId_ != 0) {
        output.writeInt32(2, bzId_);
      }
      if (!op_.isEmpty()) {
        output.writeString(3, getOp());
      }
      if (!fromMsgId_.isEmpty()) {
        output.writeString(4, getFromMsgId());
      }
      // An empty but set from is still written, as tag 42 with a zero length.
      if (from_ != null) {
        output.writeMessage(5, getFrom());
      }
      if (to_ != null) {
        output.writeMessage(6, getTo());
      }
      if (!sData_.isEmpty()) {
        output.writeString(7, getSData());
      }
      if (!bzData_.isEmpty()) {
        output.writeString(8, getBzData());
      }
      if (!rData_.isEmpty()) {
        output.writeString(9, getRData());
      }
      // Field 10's tag, 82, still fits in one byte, because numbers up to 15 need a single tag
      // byte.
      if (!tag_.isEmpty()) {
        output.writeString(10, getTag());
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // The cached size is reused on later calls. Mutation happens only on builder copies, which
      // calculate their own size.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each test mirrors one in writeTo. Changing one side alone breaks length prefixes when this
      // Msg is nested or delimited.
      if (!msgId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getMsgId());
      }
      if (bzId_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, bzId_);
      }
      if (!op_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getOp());
      }
      if (!fromMsgId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getFromMsgId());
      }
      if (from_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getFrom());
      }
      if (to_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getTo());
      }
      if (!sData_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getSData());
      }
      if (!bzData_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getBzData());
      }
      if (!rData_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getRData());
      }
      if (!tag_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getTag());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static com.dorberio.qnauthapp.beans.MessageBeans.Msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.Msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.Msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.Msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.Msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.Msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.Msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.Msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.Msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.Msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.dorberio.qnauthapp.beans.MessageBeans.Msg prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Msg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorberio.qnauthapp.beans.MessageBeans.Msg, Builder>
        implements
        com.dorberio.qnauthapp.beans.MessageBeans.MsgOrBuilder {
      // Construct using com.dorberio.qnauthapp.beans.MessageBeans.Msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string msgId = 1;</code>
       * @return The msgId.
       */
      @java.lang.Override
      public java.lang.String getMsgId() {
        return instance.getMsgId();
      }
      /**
       * <code>string msgId = 1;</code>
       * @return The bytes for msgId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMsgIdBytes() {
        return instance.getMsgIdBytes();
      }
      /**
       * <code>string msgId = 1;</code>
       * @param value The msgId to set.
       * @return This builder for chaining.
       */
      public Builder setMsgId(
          java.lang.String value) {
        // The copy comes first; without it the shared default or an already built Msg would
        // change.
        copyOnWrite();
        instance.setMsgId(value);
        return this;
      }
      /**
       * <code>string msgId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMsgId() {
        copyOnWrite();
        instance.clearMsgId();
        return this;
      }
      /**
       * <code>string msgId = 1;</code>
       * @param value The bytes for msgId to set.
       * @return This builder for chaining.
       */
      public Builder setMsgIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgIdBytes(value);
        return this;
      }

      /**
       * <code>int32 bzId = 2;</code>
       * @return The bzId.
       */
      @java.lang.Override
      public int getBzId() {
        return instance.getBzId();
      }
      /**
       * <code>int32 bzId = 2;</code>
       * @param value The bzId to set.
       * @return This builder for chaining.
       */
      public Builder setBzId(int value) {
        copyOnWrite();
        instance.setBzId(value);
        return this;
      }
      /**
       * <code>int32 bzId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearBzId() {
        copyOnWrite();
        instance.clearBzId();
        return this;
      }

      /**
       * <code>string op = 3;</code>
       * @return The op.
       */
      @java.lang.Override
      public java.lang.String getOp() {
        return instance.getOp();
      }
      /**
       * <code>string op = 3;</code>
       * @return The bytes for op.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOpBytes() {
        return instance.getOpBytes();
      }
      /**
       * <code>string op = 3;</code>
       * @param value The op to set.
       * @return This builder for chaining.
       */
      public Builder setOp(
          java.lang.String value) {
        copyOnWrite();
        instance.setOp(value);
        return this;
      }
      /**
       * <code>string op = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearOp() {
        copyOnWrite();
        instance.clearOp();
        return this;
      }
      /**
       * <code>string op = 3;</code>
       * @param value The bytes for op to set.
       * @return This builder for chaining.
       */
      public Builder setOpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOpBytes(value);
        return this;
      }

      /**
       * <code>string fromMsgId = 4;</code>
       * @return The fromMsgId.
       */
      @java.lang.Override
      public java.lang.String getFromMsgId() {
        return instance.getFromMsgId();
      }
      /**
       * <code>string fromMsgId = 4;</code>
       * @return The bytes for fromMsgId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFromMsgIdBytes() {
        return instance.getFromMsgIdBytes();
      }
      /**
       * <code>string fromMsgId = 4;</code>
       * @param value The fromMsgId to set.
       * @return This builder for chaining.
       */
      public Builder setFromMsgId(
          java.lang.String value) {
        copyOnWrite();
        instance.setFromMsgId(value);
        return this;
      }
      /**
       * <code>string fromMsgId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearFromMsgId() {
        copyOnWrite();
        instance.clearFromMsgId();
        return this;
      }
      /**
       * <code>string fromMsgId = 4;</code>
       * @param value The bytes for fromMsgId to set.
       * @return This builder for chaining.
       */
      public Builder setFromMsgIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFromMsgIdBytes(value);
        return this;
      }

      /**
       * <code>.MsgEndPoint from = 5;</code>
       */
      @java.lang.Override
      public boolean hasFrom() {
        return instance.hasFrom();
      }
      /**
       * <code>.MsgEndPoint from = 5;</code>
       * @return The from.
       */
      @java.lang.Override
      public com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint getFrom() {
        return instance.getFrom();
      }
      /**
       * <code>.MsgEndPoint from = 5;</code>
       */
      public Builder setFrom(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint value) {
        // The instance setter rejects null after the copy is made.
        copyOnWrite();
        instance.setFrom(value);
        return this;
        }
      /**
       * <code>.MsgEndPoint from = 5;</code>
       */
      public Builder setFrom(
          com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.Builder builderForValue) {
        // builderForValue is built at once; later edits are not seen.
        copyOnWrite();
        instance.setFrom(builderForValue);
        return this;
      }
      /**
       * <code>.MsgEndPoint from = 5;</code>
       */
      public Builder mergeFrom(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint value) {
        // This merges value into field from (5) only, not into the whole Msg. The name is shared
        // with the inherited whole-message merge, and Java picks between them by argument type: a
        // MsgEndPoint lands here, a Msg goes to the inherited merge.
        copyOnWrite();
        instance.mergeFrom(value);
        return this;
      }
      /**
       * <code>.MsgEndPoint from = 5;</code>
       */
      public Builder clearFrom() {  copyOnWrite();
        instance.clearFrom();
        return this;
      }

      /**
       * <code>.MsgEndPoint to = 6;</code>
       */
      @java.lang.Override
      public boolean hasTo() {
        return instance.hasTo();
      }
      /**
       * <code>.MsgEndPoint to = 6;</code>
       * @return The to.
       */
      @java.lang.Override
      public com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint getTo() {
        return instance.getTo();
      }
      /**
       * <code>.MsgEndPoint to = 6;</code>
       */
      public Builder setTo(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint value) {
        copyOnWrite();
        instance.setTo(value);
        return this;
        }
      /**
       * <code>.MsgEndPoint to = 6;</code>
       */
      public Builder setTo(
          com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.Builder builderForValue) {
        copyOnWrite();
        instance.setTo(builderForValue);
        return this;
      }
      /**
       * <code>.MsgEndPoint to = 6;</code>
       */
      public Builder mergeTo(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint value) {
        // Merges value into field to only. Empty or default contents are replaced outright.
        copyOnWrite();
        instance.mergeTo(value);
        return this;
      }
      /**
       * <code>.MsgEndPoint to = 6;</code>
       */
      public Builder clearTo() {  copyOnWrite();
        instance.clearTo();
        return this;
      }

      /**
       * <code>string sData = 7;</code>
       * @return The sData.
       */
      @java.lang.Override
      public java.lang.String getSData() {
        return instance.getSData();
      }
      /**
       * <code>string sData = 7;</code>
       * @return The bytes for sData.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSDataBytes() {
        return instance.getSDataBytes();
      }
      /**
       * <code>string sData = 7;</code>
       * @param value The sData to set.
       * @return This builder for chaining.
       */
      public Builder setSData(
          java.lang.String value) {
        copyOnWrite();
        instance.setSData(value);
        return this;
      }
      /**
       * <code>string sData = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearSData() {
        copyOnWrite();
        instance.clearSData();
        return this;
      }
      /**
       * <code>string sData = 7;</code>
       * @param value The bytes for sData to set.
       * @return This builder for chaining.
       */
      public Builder setSDataBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSDataBytes(value);
        return this;
      }

      /**
       * <code>string bzData = 8;</code>
       * @return The bzData.
       */
      @java.lang.Override
      public java.lang.String getBzData() {
        return instance.getBzData();
      }
      /**
       * <code>string bzData = 8;</code>
       * @return The bytes for bzData.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBzDataBytes() {
        return instance.getBzDataBytes();
      }
      /**
       * <code>string bzData = 8;</code>
       * @param value The bzData to set.
       * @return This builder for chaining.
       */
      public Builder setBzData(
          java.lang.String value) {
        copyOnWrite();
        instance.setBzData(value);
        return this;
      }
      /**
       * <code>string bzData = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearBzData() {
        copyOnWrite();
        instance.clearBzData();
        return this;
      }
      /**
       * <code>string bzData = 8;</code>
       * @param value The bytes for bzData to set.
       * @return This builder for chaining.
       */
      public Builder setBzDataBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBzDataBytes(value);
        return this;
      }

      /**
       * <code>string rData = 9;</code>
       * @return The rData.
       */
      @java.lang.Override
      public java.lang.String getRData() {
        return instance.getRData();
      }
      /**
       * <code>string rData = 9;</code>
       * @return The bytes for rData.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRDataBytes() {
        return instance.getRDataBytes();
      }
      /**
       * <code>string rData = 9;</code>
       * @param value The rData to set.
       * @return This builder for chaining.
       */
      public Builder setRData(
          java.lang.String value) {
        copyOnWrite();
        instance.setRData(value);
        return this;
      }
      /**
       * <code>string rData = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearRData() {
        copyOnWrite();
        instance.clearRData();
        return this;
      }
      /**
       * <code>string rData = 9;</code>
       * @param value The bytes for rData to set.
       * @return This builder for chaining.
       */
      public Builder setRDataBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRDataBytes(value);
        return this;
      }

      /**
       * <code>string tag = 10;</code>
       * @return The tag.
       */
      @java.lang.Override
      public java.lang.String getTag() {
        return instance.getTag();
      }
      /**
       * <code>string tag = 10;</code>
       * @return The bytes for tag.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTagBytes() {
        return instance.getTagBytes();
      }
      /**
       * <code>string tag = 10;</code>
       * @param value The tag to set.
       * @return This builder for chaining.
       */
      public Builder setTag(
          java.lang.String value) {
        copyOnWrite();
        instance.setTag(value);
        return this;
      }
      /**
       * <code>string tag = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearTag() {
        copyOnWrite();
        instance.clearTag();
        return this;
      }
      /**
       * <code>string tag = 10;</code>
       * @param value The bytes for tag to set.
       * @return This builder for chaining.
       */
      public Builder setTagBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTagBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorberio.qnauthapp.beans.MessageBeans.Msg();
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
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          com.dorberio.qnauthapp.beans.MessageBeans.Msg other =
              (com.dorberio.qnauthapp.beans.MessageBeans.Msg) arg1;
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
              !other.msgId_.isEmpty(), other.msgId_);
          // Zero counts as unset for bzId, so merging never replaces a set value with 0.
          bzId_ = visitor.visitInt(bzId_ != 0, bzId_,
              other.bzId_ != 0, other.bzId_);
          op_ = visitor.visitString(!op_.isEmpty(), op_,
              !other.op_.isEmpty(), other.op_);
          fromMsgId_ = visitor.visitString(!fromMsgId_.isEmpty(), fromMsgId_,
              !other.fromMsgId_.isEmpty(), other.fromMsgId_);
          // from_ and to_ are visited by reference, and null means absent.
          from_ = visitor.visitMessage(from_, other.from_);
          to_ = visitor.visitMessage(to_, other.to_);
          sData_ = visitor.visitString(!sData_.isEmpty(), sData_,
              !other.sData_.isEmpty(), other.sData_);
          bzData_ = visitor.visitString(!bzData_.isEmpty(), bzData_,
              !other.bzData_.isEmpty(), other.bzData_);
          rData_ = visitor.visitString(!rData_.isEmpty(), rData_,
              !other.rData_.isEmpty(), other.rData_);
          tag_ = visitor.visitString(!tag_.isEmpty(), tag_,
              !other.tag_.isEmpty(), other.tag_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the msgId string.
                case 10:
                  msgId_ = input.readStringRequireUtf8();
                  break;
                // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), the bzId varint.
                case 16:
                  bzId_ = input.readInt32();
                  break;
                // Tag 26 is field 3 with wire type 2, op.
                case 26:
                  op_ = input.readStringRequireUtf8();
                  break;
                // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), fromMsgId.
                case 34:
                  fromMsgId_ = input.readStringRequireUtf8();
                  break;
                // Tag 42 is field 5 with wire type 2 (5 << 3 | 2). If from_ already holds a value,
                // the new occurrence is merged into it instead of replacing it. Two from entries
                // in one stream therefore combine field by field.
                case 42: {
                  com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.Builder subBuilder = null;
                  if (from_ != null) {
                    subBuilder = from_.toBuilder();
                  }
                  // This assignment overwrites from_, so the earlier value must be captured in
                  // subBuilder before it.
                  from_ = input.readMessage(
                      com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    // Non-empty strings and non-zero ints of the newer occurrence win. Everything
                    // else keeps the earlier content. buildPartial is enough because MsgEndPoint
                    // has no required fields.
                    subBuilder.mergeFrom(from_);
                    from_ = subBuilder.buildPartial();
                  }
                  break;
                }
                // Tag 50 is field 6 with wire type 2 (6 << 3 | 2). It follows the same
                // merge-on-repeat rule as from_.
                case 50: {
                  com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.Builder subBuilder = null;
                  if (to_ != null) {
                    subBuilder = to_.toBuilder();
                  }
                  // The old value was saved in subBuilder just above; after this line only the
                  // fresh occurrence remains in to_.
                  to_ = input.readMessage(
                      com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(to_);
                    to_ = subBuilder.buildPartial();
                  }
                  break;
                }
                // Tags 58, 66, 74 and 82 are fields 7 to 10, each with wire type 2 (7 << 3 | 2 =
                // 58, up to 10 << 3 | 2 = 82).
                case 58:
                  sData_ = input.readStringRequireUtf8();
                  break;
                case 66:
                  bzData_ = input.readStringRequireUtf8();
                  break;
                case 74:
                  rData_ = input.readStringRequireUtf8();
                  break;
                case 82:
                  tag_ = input.readStringRequireUtf8();
                  break;
                // Unknown fields are skipped and not kept.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partial Msg travels with the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A finished parse falls through here; the data is in this instance, not in the return
          // value.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorberio.qnauthapp.beans.MessageBeans.Msg> parser = PARSER;
          if (parser == null) {
            // Double-checked locking on Msg's class guarantees a single parser instance.
            synchronized (com.dorberio.qnauthapp.beans.MessageBeans.Msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorberio.qnauthapp.beans.MessageBeans.Msg>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.dorberio.qnauthapp.beans.MessageBeans.Msg DEFAULT_INSTANCE;
    static {
      Msg defaultInstance = new Msg();
      DEFAULT_INSTANCE = defaultInstance;
      // Frozen before publication so the shared default is never written.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.dorberio.qnauthapp.beans.MessageBeans.Msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Msg> PARSER;

    public static com.google.protobuf.Parser<Msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MsgEndPointOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string group = 1;</code>
     * @return The group.
     */
    java.lang.String getGroup();
    /**
     * <code>string group = 1;</code>
     * @return The bytes for group.
     */
    com.google.protobuf.ByteString
        getGroupBytes();

    /**
     * <code>string sn = 2;</code>
     * @return The sn.
     */
    java.lang.String getSn();
    /**
     * <code>string sn = 2;</code>
     * @return The bytes for sn.
     */
    com.google.protobuf.ByteString
        getSnBytes();

    /**
     * <code>int32 timestamp = 3;</code>
     * @return The timestamp.
     */
    int getTimestamp();
  }
  /**
   * Protobuf type {@code MsgEndPoint}
   */
  public  static final class MsgEndPoint extends
      com.google.protobuf.GeneratedMessageLite<
          MsgEndPoint, MsgEndPoint.Builder> implements
      MsgEndPointOrBuilder {
    /**
     * Both strings start as "", never null. timestamp_ defaults to 0.
     */
    private MsgEndPoint() {
      group_ = "";
      sn_ = "";
    }
    public static final int GROUP_FIELD_NUMBER = 1;
    private java.lang.String group_;
    /**
     * <code>string group = 1;</code>
     * @return The group.
     */
    @java.lang.Override
    public java.lang.String getGroup() {
      return group_;
    }
    /**
     * <code>string group = 1;</code>
     * @return The bytes for group.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getGroupBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(group_);
    }
    /**
     * <code>string group = 1;</code>
     * @param value The group to set.
     */
    private void setGroup(
        java.lang.String value) {
      // Null throws before group_ changes.
      value.getClass();
  
      group_ = value;
    }
    /**
     * <code>string group = 1;</code>
     */
    private void clearGroup() {
  
      group_ = getDefaultInstance().getGroup();
    }
    /**
     * <code>string group = 1;</code>
     * @param value The bytes for group to set.
     */
    private void setGroupBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      // Invalid UTF-8 is rejected, matching the parser.
      checkByteStringIsUtf8(value);
      group_ = value.toStringUtf8();
    }

    public static final int SN_FIELD_NUMBER = 2;
    private java.lang.String sn_;
    /**
     * <code>string sn = 2;</code>
     * @return The sn.
     */
    @java.lang.Override
    public java.lang.String getSn() {
      return sn_;
    }
    /**
     * <code>string sn = 2;</code>
     * @return The bytes for sn.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSnBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sn_);
    }
    /**
     * <code>string sn = 2;</code>
     * @param value The sn to set.
     */
    private void setSn(
        java.lang.String value) {
      value.getClass();
  
      sn_ = value;
    }
    /**
     * <code>string sn = 2;</code>
     */
    private void clearSn() {
  
      sn_ = getDefaultInstance().getSn();
    }
    /**
     * <code>string sn = 2;</code>
     * @param value The bytes for sn to set.
     */
    private void setSnBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      sn_ = value.toStringUtf8();
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private int timestamp_;
    /**
     * <code>int32 timestamp = 3;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public int getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>int32 timestamp = 3;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(int value) {
      
      timestamp_ = value;
    }
    /**
     * <code>int32 timestamp = 3;</code>
     */
    private void clearTimestamp() {

      // 0 is both the cleared state and the value writeTo omits.
      timestamp_ = 0;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      if (!group_.isEmpty()) {
        output.writeString(1, getGroup());
      }
      if (!sn_.isEmpty()) {
        output.writeString(2, getSn());
      }
      // A timestamp of 0 is not written and reads back as 0. Example: 1000 costs 1 tag byte + 2
      // varint bytes = 3.
      if (timestamp_ != 0) {
        output.writeInt32(3, timestamp_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // The size is memoized after the first call. It stays valid because changes go only through
      // builder copies.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Conditions must match writeTo. Msg and BindReq rely on this size for the length prefix of
      // nested endpoints.
      if (!group_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getGroup());
      }
      if (!sn_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getSn());
      }
      if (timestamp_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, timestamp_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code MsgEndPoint}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint, Builder>
        implements
        com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPointOrBuilder {
      // Construct using com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string group = 1;</code>
       * @return The group.
       */
      @java.lang.Override
      public java.lang.String getGroup() {
        return instance.getGroup();
      }
      /**
       * <code>string group = 1;</code>
       * @return The bytes for group.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGroupBytes() {
        return instance.getGroupBytes();
      }
      /**
       * <code>string group = 1;</code>
       * @param value The group to set.
       * @return This builder for chaining.
       */
      public Builder setGroup(
          java.lang.String value) {
        // The copy comes first; the default endpoint is shared by every message that reads an
        // unset endpoint field.
        copyOnWrite();
        instance.setGroup(value);
        return this;
      }
      /**
       * <code>string group = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearGroup() {
        copyOnWrite();
        instance.clearGroup();
        return this;
      }
      /**
       * <code>string group = 1;</code>
       * @param value The bytes for group to set.
       * @return This builder for chaining.
       */
      public Builder setGroupBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGroupBytes(value);
        return this;
      }

      /**
       * <code>string sn = 2;</code>
       * @return The sn.
       */
      @java.lang.Override
      public java.lang.String getSn() {
        return instance.getSn();
      }
      /**
       * <code>string sn = 2;</code>
       * @return The bytes for sn.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSnBytes() {
        return instance.getSnBytes();
      }
      /**
       * <code>string sn = 2;</code>
       * @param value The sn to set.
       * @return This builder for chaining.
       */
      public Builder setSn(
          java.lang.String value) {
        copyOnWrite();
        instance.setSn(value);
        return this;
      }
      /**
       * <code>string sn = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSn() {
        copyOnWrite();
        instance.clearSn();
        return this;
      }
      /**
       * <code>string sn = 2;</code>
       * @param value The bytes for sn to set.
       * @return This builder for chaining.
       */
      public Builder setSnBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSnBytes(value);
        return this;
      }

      /**
       * <code>int32 timestamp = 3;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public int getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>int32 timestamp = 3;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(int value) {
        // Any int is accepted, including negatives, which cost 10 bytes on the wire.
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>int32 timestamp = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint();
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
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint other =
              (com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint) arg1;
          // Empty strings and zero timestamps count as unset, so a merge never erases a set value
          // with them.
          group_ = visitor.visitString(!group_.isEmpty(), group_,
              !other.group_.isEmpty(), other.group_);
          sn_ = visitor.visitString(!sn_.isEmpty(), sn_,
              !other.sn_.isEmpty(), other.sn_);
          timestamp_ = visitor.visitInt(timestamp_ != 0, timestamp_,
              other.timestamp_ != 0, other.timestamp_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2, group.
                case 10:
                  group_ = input.readStringRequireUtf8();
                  break;
                // Tag 18 is field 2 with wire type 2, sn.
                case 18:
                  sn_ = input.readStringRequireUtf8();
                  break;
                // Tag 24 is field 3 with wire type 0 (3 << 3 | 0), the timestamp varint.
                case 24:
                  timestamp_ = input.readInt32();
                  break;
                // Unknown fields are skipped and dropped.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A completed parse falls through here; the parsed values stay in this instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint> parser = PARSER;
          if (parser == null) {
            // Double-checked locking on MsgEndPoint's class; the volatile PARSER publishes it.
            synchronized (com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint DEFAULT_INSTANCE;
    static {
      MsgEndPoint defaultInstance = new MsgEndPoint();
      DEFAULT_INSTANCE = defaultInstance;
      // Frozen before use. It is also what getFrom, getTo and getBindEndPoint return for unset
      // fields.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgEndPoint getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MsgEndPoint> PARSER;

    public static com.google.protobuf.Parser<MsgEndPoint> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MsgRspOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 code = 1;</code>
     * @return The code.
     */
    int getCode();

    /**
     * <code>string codeMsg = 2;</code>
     * @return The codeMsg.
     */
    java.lang.String getCodeMsg();
    /**
     * <code>string codeMsg = 2;</code>
     * @return The bytes for codeMsg.
     */
    com.google.protobuf.ByteString
        getCodeMsgBytes();

    /**
     * <code>string msgId = 3;</code>
     * @return The msgId.
     */
    java.lang.String getMsgId();
    /**
     * <code>string msgId = 3;</code>
     * @return The bytes for msgId.
     */
    com.google.protobuf.ByteString
        getMsgIdBytes();

    /**
     * <code>int32 bzId = 4;</code>
     * @return The bzId.
     */
    int getBzId();

    /**
     * <code>string op = 5;</code>
     * @return The op.
     */
    java.lang.String getOp();
    /**
     * <code>string op = 5;</code>
     * @return The bytes for op.
     */
    com.google.protobuf.ByteString
        getOpBytes();

    /**
     * <code>string fromMsgId = 6;</code>
     * @return The fromMsgId.
     */
    java.lang.String getFromMsgId();
    /**
     * <code>string fromMsgId = 6;</code>
     * @return The bytes for fromMsgId.
     */
    com.google.protobuf.ByteString
        getFromMsgIdBytes();
  }
  /**
   * Protobuf type {@code MsgRsp}
   */
  public  static final class MsgRsp extends
      com.google.protobuf.GeneratedMessageLite<
          MsgRsp, MsgRsp.Builder> implements
      MsgRspOrBuilder {
    /**
     * Strings start as "", never null. code_ and bzId_ default to 0.
     */
    private MsgRsp() {
      codeMsg_ = "";
      msgId_ = "";
      op_ = "";
      fromMsgId_ = "";
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    /**
     * <code>int32 code = 1;</code>
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * <code>int32 code = 1;</code>
     * @param value The code to set.
     */
    private void setCode(int value) {
      
      // No range check: any int, negative included, is stored as is.
      code_ = value;
    }
    /**
     * <code>int32 code = 1;</code>
     */
    private void clearCode() {

      code_ = 0;
    }

    public static final int CODEMSG_FIELD_NUMBER = 2;
    private java.lang.String codeMsg_;
    /**
     * <code>string codeMsg = 2;</code>
     * @return The codeMsg.
     */
    @java.lang.Override
    public java.lang.String getCodeMsg() {
      return codeMsg_;
    }
    /**
     * <code>string codeMsg = 2;</code>
     * @return The bytes for codeMsg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCodeMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(codeMsg_);
    }
    /**
     * <code>string codeMsg = 2;</code>
     * @param value The codeMsg to set.
     */
    private void setCodeMsg(
        java.lang.String value) {
      // Null throws before codeMsg_ changes.
      value.getClass();
  
      codeMsg_ = value;
    }
    /**
     * <code>string codeMsg = 2;</code>
     */
    private void clearCodeMsg() {
  
      codeMsg_ = getDefaultInstance().getCodeMsg();
    }
    /**
     * <code>string codeMsg = 2;</code>
     * @param value The bytes for codeMsg to set.
     */
    private void setCodeMsgBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      // Invalid UTF-8 is refused, as it is by the parser.
      checkByteStringIsUtf8(value);
      codeMsg_ = value.toStringUtf8();
    }

    public static final int MSGID_FIELD_NUMBER = 3;
    private java.lang.String msgId_;
    /**
     * <code>string msgId = 3;</code>
     * @return The msgId.
     */
    @java.lang.Override
    public java.lang.String getMsgId() {
      return msgId_;
    }
    /**
     * <code>string msgId = 3;</code>
     * @return The bytes for msgId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msgId_);
    }
    /**
     * <code>string msgId = 3;</code>
     * @param value The msgId to set.
     */
    private void setMsgId(
        java.lang.String value) {
      value.getClass();
  
      msgId_ = value;
    }
    /**
     * <code>string msgId = 3;</code>
     */
    private void clearMsgId() {
  
      msgId_ = getDefaultInstance().getMsgId();
    }
    /**
     * <code>string msgId = 3;</code>
     * @param value The bytes for msgId to set.
     */
    private void setMsgIdBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      msgId_ = value.toStringUtf8();
    }

    public static final int BZID_FIELD_NUMBER = 4;
    private int bzId_;
    /**
     * <code>int32 bzId = 4;</code>
     * @return The bzId.
     */
    @java.lang.Override
    public int getBzId() {
      return bzId_;
    }
    /**
     * <code>int32 bzId = 4;</code>
     * @param value The bzId to set.
     */
    private void setBzId(int value) {
      
      bzId_ = value;
    }
    /**
     * <code>int32 bzId = 4;</code>
     */
    private void clearBzId() {

      bzId_ = 0;
    }

    public static final int OP_FIELD_NUMBER = 5;
    private java.lang.String op_;
    /**
     * <code>string op = 5;</code>
     * @return The op.
     */
    @java.lang.Override
    public java.lang.String getOp() {
      return op_;
    }
    /**
     * <code>string op = 5;</code>
     * @return The bytes for op.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(op_);
    }
    /**
     * <code>string op = 5;</code>
     * @param value The op to set.
     */
    private void setOp(
        java.lang.String value) {
      value.getClass();
  
      op_ = value;
    }
    /**
     * <code>string op = 5;</code>
     */
    private void clearOp() {
  
      op_ = getDefaultInstance().getOp();
    }
    /**
     * <code>string op = 5;</code>
     * @param value The bytes for op to set.
     */
    private void setOpBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      op_ = value.toStringUtf8();
    }

    public static final int FROMMSGID_FIELD_NUMBER = 6;
    private java.lang.String fromMsgId_;
    /**
     * <code>string fromMsgId = 6;</code>
     * @return The fromMsgId.
     */
    @java.lang.Override
    public java.lang.String getFromMsgId() {
      return fromMsgId_;
    }
    /**
     * <code>string fromMsgId = 6;</code>
     * @return The bytes for fromMsgId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFromMsgIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fromMsgId_);
    }
    /**
     * <code>string fromMsgId = 6;</code>
     * @param value The fromMsgId to set.
     */
    private void setFromMsgId(
        java.lang.String value) {
      value.getClass();
  
      fromMsgId_ = value;
    }
    /**
     * <code>string fromMsgId = 6;</code>
     */
    private void clearFromMsgId() {
  
      fromMsgId_ = getDefaultInstance().getFromMsgId();
    }
    /**
     * <code>string fromMsgId = 6;</code>
     * @param value The bytes for fromMsgId to set.
     */
    private void setFromMsgIdBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      fromMsgId_ = value.toStringUtf8();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // A code of 0 is not written, so a receiver reads 0 both for an explicit 0 and for no code
      // at all.
      if (code_ != 0) {
        output.writeInt32(1, code_);
      }
      if (!codeMsg_.isEmpty()) {
        output.writeString(2, getCodeMsg());
      }
      if (!msgId_.isEmpty()) {
        output.writeString(3, getMsgId());
      }
      // Zero bzId is omitted. A negative bzId costs 1 tag byte + 10 varint bytes = 11.
      if (bzId_ != 0) {
        output.writeInt32(4, bzId_);
      }
      if (!op_.isEmpty()) {
        output.writeString(5, getOp());
      }
      if (!fromMsgId_.isEmpty()) {
        output.writeString(6, getFromMsgId());
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // The cached size is reused. Setters are reached only through builder copies.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Must agree with writeTo, condition for condition.
      if (code_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, code_);
      }
      if (!codeMsg_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getCodeMsg());
      }
      if (!msgId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getMsgId());
      }
      if (bzId_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, bzId_);
      }
      if (!op_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getOp());
      }
      if (!fromMsgId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getFromMsgId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code MsgRsp}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp, Builder>
        implements
        com.dorberio.qnauthapp.beans.MessageBeans.MsgRspOrBuilder {
      // Construct using com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 code = 1;</code>
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <code>int32 code = 1;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(int value) {
        // The copy comes first; writing into the shared default would change the value every unset
        // MsgRsp reports.
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>int32 code = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>string codeMsg = 2;</code>
       * @return The codeMsg.
       */
      @java.lang.Override
      public java.lang.String getCodeMsg() {
        return instance.getCodeMsg();
      }
      /**
       * <code>string codeMsg = 2;</code>
       * @return The bytes for codeMsg.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCodeMsgBytes() {
        return instance.getCodeMsgBytes();
      }
      /**
       * <code>string codeMsg = 2;</code>
       * @param value The codeMsg to set.
       * @return This builder for chaining.
       */
      public Builder setCodeMsg(
          java.lang.String value) {
        copyOnWrite();
        instance.setCodeMsg(value);
        return this;
      }
      /**
       * <code>string codeMsg = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCodeMsg() {
        copyOnWrite();
        instance.clearCodeMsg();
        return this;
      }
      /**
       * <code>string codeMsg = 2;</code>
       * @param value The bytes for codeMsg to set.
       * @return This builder for chaining.
       */
      public Builder setCodeMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCodeMsgBytes(value);
        return this;
      }

      /**
       * <code>string msgId = 3;</code>
       * @return The msgId.
       */
      @java.lang.Override
      public java.lang.String getMsgId() {
        return instance.getMsgId();
      }
      /**
       * <code>string msgId = 3;</code>
       * @return The bytes for msgId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMsgIdBytes() {
        return instance.getMsgIdBytes();
      }
      /**
       * <code>string msgId = 3;</code>
       * @param value The msgId to set.
       * @return This builder for chaining.
       */
      public Builder setMsgId(
          java.lang.String value) {
        copyOnWrite();
        instance.setMsgId(value);
        return this;
      }
      /**
       * <code>string msgId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMsgId() {
        copyOnWrite();
        instance.clearMsgId();
        return this;
      }
      /**
       * <code>string msgId = 3;</code>
       * @param value The bytes for msgId to set.
       * @return This builder for chaining.
       */
      public Builder setMsgIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgIdBytes(value);
        return this;
      }

      /**
       * <code>int32 bzId = 4;</code>
       * @return The bzId.
       */
      @java.lang.Override
      public int getBzId() {
        return instance.getBzId();
      }
      /**
       * <code>int32 bzId = 4;</code>
       * @param value The bzId to set.
       * @return This builder for chaining.
       */
      public Builder setBzId(int value) {
        copyOnWrite();
        instance.setBzId(value);
        return this;
      }
      /**
       * <code>int32 bzId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearBzId() {
        copyOnWrite();
        instance.clearBzId();
        return this;
      }

      /**
       * <code>string op = 5;</code>
       * @return The op.
       */
      @java.lang.Override
      public java.lang.String getOp() {
        return instance.getOp();
      }
      /**
       * <code>string op = 5;</code>
       * @return The bytes for op.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOpBytes() {
        return instance.getOpBytes();
      }
      /**
       * <code>string op = 5;</code>
       * @param value The op to set.
       * @return This builder for chaining.
       */
      public Builder setOp(
          java.lang.String value) {
        copyOnWrite();
        instance.setOp(value);
        return this;
      }
      /**
       * <code>string op = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearOp() {
        copyOnWrite();
        instance.clearOp();
        return this;
      }
      /**
       * <code>string op = 5;</code>
       * @param value The bytes for op to set.
       * @return This builder for chaining.
       */
      public Builder setOpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOpBytes(value);
        return this;
      }

      /**
       * <code>string fromMsgId = 6;</code>
       * @return The fromMsgId.
       */
      @java.lang.Override
      public java.lang.String getFromMsgId() {
        return instance.getFromMsgId();
      }
      /**
       * <code>string fromMsgId = 6;</code>
       * @return The bytes for fromMsgId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFromMsgIdBytes() {
        return instance.getFromMsgIdBytes();
      }
      /**
       * <code>string fromMsgId = 6;</code>
       * @param value The fromMsgId to set.
       * @return This builder for chaining.
       */
      public Builder setFromMsgId(
          java.lang.String value) {
        copyOnWrite();
        instance.setFromMsgId(value);
        return this;
      }
      /**
       * <code>string fromMsgId = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearFromMsgId() {
        copyOnWrite();
        instance.clearFromMsgId();
        return this;
      }
      /**
       * <code>string fromMsgId = 6;</code>
       * @param value The bytes for fromMsgId to set.
       * @return This builder for chaining.
       */
      public Builder setFromMsgIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFromMsgIdBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp();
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
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp other =
              (com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp) arg1;
          // Zero counts as unset for code and bzId, so a merge keeps a non-zero value against an
          // incoming 0.
          code_ = visitor.visitInt(code_ != 0, code_,
              other.code_ != 0, other.code_);
          codeMsg_ = visitor.visitString(!codeMsg_.isEmpty(), codeMsg_,
              !other.codeMsg_.isEmpty(), other.codeMsg_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
              !other.msgId_.isEmpty(), other.msgId_);
          bzId_ = visitor.visitInt(bzId_ != 0, bzId_,
              other.bzId_ != 0, other.bzId_);
          op_ = visitor.visitString(!op_.isEmpty(), op_,
              !other.op_.isEmpty(), other.op_);
          fromMsgId_ = visitor.visitString(!fromMsgId_.isEmpty(), fromMsgId_,
              !other.fromMsgId_.isEmpty(), other.fromMsgId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), code.
                case 8:
                  code_ = input.readInt32();
                  break;
                // Tag 18 is field 2 with wire type 2, codeMsg.
                case 18:
                  codeMsg_ = input.readStringRequireUtf8();
                  break;
                // Tag 26 is field 3 with wire type 2, msgId.
                case 26:
                  msgId_ = input.readStringRequireUtf8();
                  break;
                // Tag 32 is field 4 with wire type 0 (4 << 3 | 0), bzId.
                case 32:
                  bzId_ = input.readInt32();
                  break;
                // Tag 42 is field 5 with wire type 2, op. In Msg the same tag value marks the
                // nested from endpoint; the tag only encodes number and wire type.
                case 42:
                  op_ = input.readStringRequireUtf8();
                  break;
                // Tag 50 is field 6 with wire type 2 (6 << 3 | 2), fromMsgId.
                case 50:
                  fromMsgId_ = input.readStringRequireUtf8();
                  break;
                // Fields this message does not know are skipped and discarded.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partial MsgRsp is attached to the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A finished parse falls through here; the result is this instance, not the returned
          // default.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp> parser = PARSER;
          if (parser == null) {
            // Double-checked locking on MsgRsp's class keeps the parser a single instance.
            synchronized (com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp DEFAULT_INSTANCE;
    static {
      MsgRsp defaultInstance = new MsgRsp();
      DEFAULT_INSTANCE = defaultInstance;
      // Frozen before publication so builders and clear methods can read it without copying.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.dorberio.qnauthapp.beans.MessageBeans.MsgRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MsgRsp> PARSER;

    public static com.google.protobuf.Parser<MsgRsp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
