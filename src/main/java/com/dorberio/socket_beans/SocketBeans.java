/*
 * Defines one message type, Msg, for the protobuf lite runtime: nine string fields and two int32
 * fields, numbered 1 to 11. It follows the proto3 rule that an empty string or a zero is the
 * default and is left off the wire. A built Msg is read through getters, while its private setters
 * are reached from the nested Builder after copyOnWrite. Callers can read either one through the
 * shared MsgOrBuilder interface. Bytes go out through writeTo, sized by getSerializedSize, and
 * come back through the static parseFrom overloads, which fill a new Msg in the MERGE_FROM_STREAM
 * branch of dynamicMethod. One immutable DEFAULT_INSTANCE, built in a static block, is the clear
 * value for the string fields, the parsing template and the starting point of every Builder.
 */
package com.dorberio.socket_beans;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder with no state of its own; the private constructor keeps it from being instantiated,
 * so it is only reached through its static members and nested types.
 */
public final class SocketBeans {
    private SocketBeans() {
    }

    /**
     * Does nothing, because no extension is declared for this message; callers that register
     * extensions for every message set can pass any registry and nothing is added to it.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Once built it is not changed: the only mutators are private and are called from Builder
     * after copyOnWrite, from the VISIT merge and from stream parsing, each working on a mutable
     * instance.
     */
    public static final class Msg extends
            GeneratedMessageLite<Msg, Msg.Builder> implements
            MsgOrBuilder {
        private Msg() {
            // Every string field starts as the empty string rather than null, because writeTo,
            // getSerializedSize and the VISIT merge call isEmpty on each one and would throw on
            // null.
            msgId_ = "";
            op_ = "";
            fromMsgId_ = "";
            sData_ = "";
            bzData_ = "";
            rData_ = "";
            tag_ = "";
            from_ = "";
            to_ = "";
        }

        /**
         * Wire field number of msgId; writeTo passes the same 1, and the parser matches it as tag
         * 10, which is 1 shifted left by three bits plus wire type 2 for length-delimited data.
         */
        public static final int MSGID_FIELD_NUMBER = 1;
        /**
         * Never null: the constructor, both setters and the parser only store non-null strings,
         * and the empty string stands for unset.
         */
        private String msgId_;

        /**
         * 消息互动的ID
         *
         * @return The msgId.
         */
        @Override
        public String getMsgId() {
            return msgId_;
        }

        /**
         * 消息互动的ID
         *
         * @return The bytes for msgId.
         */
        @Override
        public ByteString
        getMsgIdBytes() {
            // Encodes the current string to UTF-8 again on every call, so each call returns a
            // fresh ByteString, and later changes to the field do not alter one already returned.
            return ByteString.copyFromUtf8(msgId_);
        }

        /**
         * 消息互动的ID
         *
         * @param value The msgId to set.
         */
        private void setMsgId(
                String value) {
            // Dereferencing value throws NullPointerException for null before the assignment, so a
            // null never reaches msgId_ and the isEmpty checks elsewhere cannot hit one.
            value.getClass();

            msgId_ = value;
        }

        /**
         * 消息互动的ID
         */
        private void clearMsgId() {

            // The default instance holds the empty string set by the constructor, so this clears
            // to "", which writeTo then leaves off the wire.
            msgId_ = getDefaultInstance().getMsgId();
        }

        /**
         * 消息互动的ID
         *
         * @param value The bytes for msgId to set.
         */
        private void setMsgIdBytes(
                ByteString value) {
            value.getClass();
            // Throws for bytes that are not valid UTF-8 before anything is stored, so msgId_ keeps
            // its old value on failure; the parser applies the same rule to field 1 through
            // readStringRequireUtf8.
            checkByteStringIsUtf8(value);
            msgId_ = value.toStringUtf8();

        }

        /**
         * Field 2 is a varint, so the parser matches it as tag 16: 2 shifted left by three bits
         * plus wire type 0.
         */
        public static final int BZID_FIELD_NUMBER = 2;
        /**
         * Zero is both the starting value and the unset marker, so a bzId of 0 cannot be told
         * apart from a missing one after a round trip.
         */
        private int bzId_;

        /**
         * 业务ID
         *
         * @return The bzId.
         */
        @Override
        public int getBzId() {
            return bzId_;
        }

        /**
         * 业务ID
         *
         * @param value The bzId to set.
         */
        private void setBzId(int value) {

            // Any int is stored; negative values cost more on the wire because int32 encodes them
            // as a ten-byte varint, so bzId -1 takes 1 tag byte plus 10 value bytes, 11 in all.
            bzId_ = value;
        }

        /**
         * 业务ID
         */
        private void clearBzId() {

            // Cleared straight to 0 without reading the default instance, since an int has no null
            // case and 0 is the proto3 default.
            bzId_ = 0;
        }

        /**
         * Field 3, matched by the parser as tag 26, that is 3 times 8 plus wire type 2.
         */
        public static final int OP_FIELD_NUMBER = 3;
        private String op_;

        /**
         * 操作类型
         *
         * @return The op.
         */
        @Override
        public String getOp() {
            return op_;
        }

        /**
         * 操作类型
         *
         * @return The bytes for op.
         */
        @Override
        public ByteString
        getOpBytes() {
            // Same fresh UTF-8 encoding per call as getMsgIdBytes; code that needs only the text
            // can call getOp and skip the encoding.
            return ByteString.copyFromUtf8(op_);
        }

        /**
         * 操作类型
         *
         * @param value The op to set.
         */
        private void setOp(
                String value) {
            // Null is rejected here before op_ changes, as in setMsgId.
            value.getClass();

            op_ = value;
        }

        /**
         * 操作类型
         */
        private void clearOp() {

            op_ = getDefaultInstance().getOp();
        }

        /**
         * 操作类型
         *
         * @param value The bytes for op to set.
         */
        private void setOpBytes(
                ByteString value) {
            value.getClass();
            // Invalid UTF-8 throws here and leaves op_ as it was.
            checkByteStringIsUtf8(value);
            op_ = value.toStringUtf8();

        }

        /**
         * Field 4, matched by the parser as tag 34.
         */
        public static final int FROMMSGID_FIELD_NUMBER = 4;
        /**
         * Empty means absent; writeTo and getSerializedSize then skip the field entirely.
         */
        private String fromMsgId_;

        /**
         * 消息互动发起方的互动ID
         *
         * @return The fromMsgId.
         */
        @Override
        public String getFromMsgId() {
            return fromMsgId_;
        }

        /**
         * 消息互动发起方的互动ID
         *
         * @return The bytes for fromMsgId.
         */
        @Override
        public ByteString
        getFromMsgIdBytes() {
            return ByteString.copyFromUtf8(fromMsgId_);
        }

        /**
         * 消息互动发起方的互动ID
         *
         * @param value The fromMsgId to set.
         */
        private void setFromMsgId(
                String value) {
            // Throws NullPointerException for null, so fromMsgId_ keeps its previous value.
            value.getClass();

            fromMsgId_ = value;
        }

        /**
         * 消息互动发起方的互动ID
         */
        private void clearFromMsgId() {

            fromMsgId_ = getDefaultInstance().getFromMsgId();
        }

        /**
         * 消息互动发起方的互动ID
         *
         * @param value The bytes for fromMsgId to set.
         */
        private void setFromMsgIdBytes(
                ByteString value) {
            value.getClass();
            // Validation runs before the decode and assignment, so a bad byte string changes
            // nothing.
            checkByteStringIsUtf8(value);
            fromMsgId_ = value.toStringUtf8();

        }

        /**
         * Field 5, matched by the parser as tag 42, that is 5 times 8 plus 2.
         */
        public static final int SDATA_FIELD_NUMBER = 5;
        private String sData_;

        /**
         * 系统插件传递给业务插件的数据
         *
         * @return The sData.
         */
        @Override
        public String getSData() {
            return sData_;
        }

        /**
         * 系统插件传递给业务插件的数据
         *
         * @return The bytes for sData.
         */
        @Override
        public ByteString
        getSDataBytes() {
            return ByteString.copyFromUtf8(sData_);
        }

        /**
         * 系统插件传递给业务插件的数据
         *
         * @param value The sData to set.
         */
        private void setSData(
                String value) {
            // Null is refused before sData_ is touched, keeping the field non-null.
            value.getClass();

            sData_ = value;
        }

        /**
         * 系统插件传递给业务插件的数据
         */
        private void clearSData() {

            sData_ = getDefaultInstance().getSData();
        }

        /**
         * 系统插件传递给业务插件的数据
         *
         * @param value The bytes for sData to set.
         */
        private void setSDataBytes(
                ByteString value) {
            value.getClass();
            // Only valid UTF-8 passes; anything else throws and sData_ is unchanged.
            checkByteStringIsUtf8(value);
            sData_ = value.toStringUtf8();

        }

        /**
         * Field 6, matched by the parser as tag 50.
         */
        public static final int BZDATA_FIELD_NUMBER = 6;
        private String bzData_;

        /**
         * 业务数据
         *
         * @return The bzData.
         */
        @Override
        public String getBzData() {
            return bzData_;
        }

        /**
         * 业务数据
         *
         * @return The bytes for bzData.
         */
        @Override
        public ByteString
        getBzDataBytes() {
            return ByteString.copyFromUtf8(bzData_);
        }

        /**
         * 业务数据
         *
         * @param value The bzData to set.
         */
        private void setBzData(
                String value) {
            // Null check first, so bzData_ is never left null.
            value.getClass();

            bzData_ = value;
        }

        /**
         * 业务数据
         */
        private void clearBzData() {

            bzData_ = getDefaultInstance().getBzData();
        }

        /**
         * 业务数据
         *
         * @param value The bytes for bzData to set.
         */
        private void setBzDataBytes(
                ByteString value) {
            value.getClass();
            // Rejects malformed UTF-8 before storing, matching how the parser treats field 6.
            checkByteStringIsUtf8(value);
            bzData_ = value.toStringUtf8();

        }

        /**
         * Field 7, matched by the parser as tag 58.
         */
        public static final int RDATA_FIELD_NUMBER = 7;
        private String rData_;

        /**
         * 系统插件回复给调用方的回复数据
         *
         * @return The rData.
         */
        @Override
        public String getRData() {
            return rData_;
        }

        /**
         * 系统插件回复给调用方的回复数据
         *
         * @return The bytes for rData.
         */
        @Override
        public ByteString
        getRDataBytes() {
            return ByteString.copyFromUtf8(rData_);
        }

        /**
         * 系统插件回复给调用方的回复数据
         *
         * @param value The rData to set.
         */
        private void setRData(
                String value) {
            // Throws on null before rData_ is assigned.
            value.getClass();

            rData_ = value;
        }

        /**
         * 系统插件回复给调用方的回复数据
         */
        private void clearRData() {

            rData_ = getDefaultInstance().getRData();
        }

        /**
         * 系统插件回复给调用方的回复数据
         *
         * @param value The bytes for rData to set.
         */
        private void setRDataBytes(
                ByteString value) {
            value.getClass();
            // A byte string that is not valid UTF-8 throws here, before rData_ changes.
            checkByteStringIsUtf8(value);
            rData_ = value.toStringUtf8();

        }

        /**
         * Field 8, matched by the parser as tag 66; this field tag_ is message data and is
         * separate from the local wire tag named tag inside dynamicMethod.
         */
        public static final int TAG_FIELD_NUMBER = 8;
        private String tag_;

        /**
         * 标识发送方
         *
         * @return The tag.
         */
        @Override
        public String getTag() {
            return tag_;
        }

        /**
         * 标识发送方
         *
         * @return The bytes for tag.
         */
        @Override
        public ByteString
        getTagBytes() {
            return ByteString.copyFromUtf8(tag_);
        }

        /**
         * 标识发送方
         *
         * @param value The tag to set.
         */
        private void setTag(
                String value) {
            // Null is refused before tag_ changes.
            value.getClass();

            tag_ = value;
        }

        /**
         * 标识发送方
         */
        private void clearTag() {

            tag_ = getDefaultInstance().getTag();
        }

        /**
         * 标识发送方
         *
         * @param value The bytes for tag to set.
         */
        private void setTagBytes(
                ByteString value) {
            value.getClass();
            // The UTF-8 check throws before tag_ changes, so no partly set value remains.
            checkByteStringIsUtf8(value);
            tag_ = value.toStringUtf8();

        }

        /**
         * Field 9, matched by the parser as tag 74.
         */
        public static final int FROM_FIELD_NUMBER = 9;
        private String from_;

        /**
         * 消息发送方的id
         *
         * @return The from.
         */
        @Override
        public String getFrom() {
            return from_;
        }

        /**
         * 消息发送方的id
         *
         * @return The bytes for from.
         */
        @Override
        public ByteString
        getFromBytes() {
            return ByteString.copyFromUtf8(from_);
        }

        /**
         * 消息发送方的id
         *
         * @param value The from to set.
         */
        private void setFrom(
                String value) {
            // Throws NullPointerException for null, leaving from_ untouched.
            value.getClass();

            from_ = value;
        }

        /**
         * 消息发送方的id
         */
        private void clearFrom() {

            from_ = getDefaultInstance().getFrom();
        }

        /**
         * 消息发送方的id
         *
         * @param value The bytes for from to set.
         */
        private void setFromBytes(
                ByteString value) {
            value.getClass();
            // Bad UTF-8 throws before from_ is assigned.
            checkByteStringIsUtf8(value);
            from_ = value.toStringUtf8();

        }

        /**
         * Field 10, matched by the parser as tag 82.
         */
        public static final int TO_FIELD_NUMBER = 10;
        private String to_;

        /**
         * 消息接收方的id
         *
         * @return The to.
         */
        @Override
        public String getTo() {
            return to_;
        }

        /**
         * 消息接收方的id
         *
         * @return The bytes for to.
         */
        @Override
        public ByteString
        getToBytes() {
            return ByteString.copyFromUtf8(to_);
        }

        /**
         * 消息接收方的id
         *
         * @param value The to to set.
         */
        private void setTo(
                String value) {
            // Null is refused here, so to_ always holds a string.
            value.getClass();

            to_ = value;
        }

        /**
         * 消息接收方的id
         */
        private void clearTo() {

            to_ = getDefaultInstance().getTo();
        }

        /**
         * 消息接收方的id
         *
         * @param value The bytes for to to set.
         */
        private void setToBytes(
                ByteString value) {
            value.getClass();
            // Only valid UTF-8 is stored in to_.
            checkByteStringIsUtf8(value);
            to_ = value.toStringUtf8();

        }

        /**
         * Field 11 is the second varint field, matched by the parser as tag 88: 11 shifted left by
         * three bits is 88, plus wire type 0.
         */
        public static final int VERSION_FIELD_NUMBER = 11;
        /**
         * Like bzId, zero is both the starting value and the unset marker, and there is no Bytes
         * accessor.
         */
        private int version_;

        @Override
        public int getVersion() {
            return version_;
        }

        /**
         * Nothing to validate, unlike the string setters, so any int including 0 is stored as
         * given.
         */
        private void setVersion(int value) {
            version_ = value;
        }

        private void clearVersion() {
            version_ = 0;
        }

        /**
         * Writes fields in ascending number order, each only when it differs from its default,
         * which is the same set getSerializedSize counts; a Msg with every field at its default
         * writes zero bytes, so both methods must change together when a field is added.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // For msgId "ab" this writes tag byte 10, length byte 2 and the two UTF-8 bytes, four
            // bytes in all.
            if (!msgId_.isEmpty()) {
                output.writeString(1, getMsgId());
            }
            // bzId 5 becomes tag byte 16 followed by the single varint byte 5.
            if (bzId_ != 0) {
                output.writeInt32(2, bzId_);
            }
            if (!op_.isEmpty()) {
                output.writeString(3, getOp());
            }
            if (!fromMsgId_.isEmpty()) {
                output.writeString(4, getFromMsgId());
            }
            if (!sData_.isEmpty()) {
                output.writeString(5, getSData());
            }
            if (!bzData_.isEmpty()) {
                output.writeString(6, getBzData());
            }
            if (!rData_.isEmpty()) {
                output.writeString(7, getRData());
            }
            if (!tag_.isEmpty()) {
                output.writeString(8, getTag());
            }
            if (!from_.isEmpty()) {
                output.writeString(9, getFrom());
            }
            if (!to_.isEmpty()) {
                output.writeString(10, getTo());
            }
            // A version of 300 needs a two-byte varint, so with its tag byte this field costs 3
            // bytes.
            if (version_ != 0) {
                output.writeInt32(11, version_);
            }
        }

        /**
         * Returns the byte count writeTo will produce and caches it in memoizedSerializedSize,
         * where -1 marks a size not yet computed.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A cached size is returned without looking at the fields again.
            if (size != -1) return size;

            // Adds up each field under the same non-default checks as writeTo, so both agree on
            // which fields are present.
            size = 0;
            if (!msgId_.isEmpty()) {
                // computeStringSize counts the tag, the length varint and the UTF-8 bytes; a
                // 200-byte msgId costs 1 + 2 + 200 = 203, since a length of 200 needs two varint
                // bytes.
                size += CodedOutputStream
                        .computeStringSize(1, getMsgId());
            }
            if (bzId_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, bzId_);
            }
            if (!op_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getOp());
            }
            if (!fromMsgId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getFromMsgId());
            }
            if (!sData_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(5, getSData());
            }
            if (!bzData_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(6, getBzData());
            }
            if (!rData_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(7, getRData());
            }
            if (!tag_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(8, getTag());
            }
            if (!from_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(9, getFrom());
            }
            if (!to_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(10, getTo());
            }
            if (version_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(11, version_);
            }
            // Cached so that later calls, such as a serializer sizing its buffer and then writing,
            // skip a second pass over the fields.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload hands its input and the default instance to the base class,
         * which creates a new Msg and fills it through the MERGE_FROM_STREAM branch of
         * dynamicMethod; malformed input surfaces as InvalidProtocolBufferException.
         */
        public static Msg parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Same as the one-argument form, with an extension registry passed along to the parse.
         */
        public static Msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses the whole array as one message.
         */
        public static Msg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads until the stream ends, so the stream must hold exactly one message; use
         * parseDelimitedFrom when several are written back to back.
         */
        public static Msg parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then only that many bytes, so one stream can carry
         * several messages written with writeDelimitedTo; returns null when the stream is already
         * at its end.
         */
        public static Msg parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from the coded stream's current position until it reports end of input.
         */
        public static Msg parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the immutable default, so a new builder reads every string as empty and both
         * ints as 0 until a setter runs.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies each non-default field of prototype into the new builder through the VISIT branch
         * of dynamicMethod; empty or zero fields of prototype leave the builder's values as they
         * are.
         */
        public static Builder newBuilder(Msg prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Wraps one Msg held in the inherited instance field; getters read through to it, and each
         * change calls copyOnWrite first, so a message already returned by build is not altered by
         * later builder calls.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Msg, Builder> implements
                MsgOrBuilder {
            private Builder() {
                // The builder begins on the shared default instance; copyOnWrite swaps in a
                // private mutable copy before the first change.
                super(DEFAULT_INSTANCE);
            }


            /**
             * 消息互动的ID
             *
             * @return The msgId.
             */
            @Override
            public String getMsgId() {
                // Reads straight from the wrapped instance, so the value reflects every set and
                // clear made so far.
                return instance.getMsgId();
            }

            /**
             * 消息互动的ID
             *
             * @return The bytes for msgId.
             */
            @Override
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            /**
             * 消息互动的ID
             *
             * @param value The msgId to set.
             * @return This builder for chaining.
             */
            public Builder setMsgId(
                    String value) {
                // Must come before the change; without it the write could land on the shared
                // default or on a message already built.
                copyOnWrite();
                // The inner setter throws NullPointerException for null, after copyOnWrite has
                // already run, and the builder's fields are left unchanged.
                instance.setMsgId(value);
                return this;
            }

            /**
             * 消息互动的ID
             *
             * @return This builder for chaining.
             */
            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                // Returning this lets calls chain, for example
                // newBuilder().setMsgId(id).setBzId(3).build().
                return this;
            }

            /**
             * 消息互动的ID
             *
             * @param value The bytes for msgId to set.
             * @return This builder for chaining.
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 throws from the inner setter, leaving msgId as it was.
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * 业务ID
             *
             * @return The bzId.
             */
            @Override
            public int getBzId() {
                return instance.getBzId();
            }

            /**
             * 业务ID
             *
             * @param value The bzId to set.
             * @return This builder for chaining.
             */
            public Builder setBzId(int value) {
                copyOnWrite();
                // Any int is accepted, and 0 is the same as calling clearBzId.
                instance.setBzId(value);
                return this;
            }

            /**
             * 业务ID
             *
             * @return This builder for chaining.
             */
            public Builder clearBzId() {
                copyOnWrite();
                instance.clearBzId();
                return this;
            }

            /**
             * 操作类型
             *
             * @return The op.
             */
            @Override
            public String getOp() {
                return instance.getOp();
            }

            /**
             * 操作类型
             *
             * @return The bytes for op.
             */
            @Override
            public ByteString
            getOpBytes() {
                return instance.getOpBytes();
            }

            /**
             * 操作类型
             *
             * @param value The op to set.
             * @return This builder for chaining.
             */
            public Builder setOp(
                    String value) {
                // Copies before writing, then delegates the null check to Msg.setOp.
                copyOnWrite();
                instance.setOp(value);
                return this;
            }

            /**
             * 操作类型
             *
             * @return This builder for chaining.
             */
            public Builder clearOp() {
                copyOnWrite();
                instance.clearOp();
                return this;
            }

            /**
             * 操作类型
             *
             * @param value The bytes for op to set.
             * @return This builder for chaining.
             */
            public Builder setOpBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOpBytes(value);
                return this;
            }

            /**
             * 消息互动发起方的互动ID
             *
             * @return The fromMsgId.
             */
            @Override
            public String getFromMsgId() {
                return instance.getFromMsgId();
            }

            /**
             * 消息互动发起方的互动ID
             *
             * @return The bytes for fromMsgId.
             */
            @Override
            public ByteString
            getFromMsgIdBytes() {
                return instance.getFromMsgIdBytes();
            }

            /**
             * 消息互动发起方的互动ID
             *
             * @param value The fromMsgId to set.
             * @return This builder for chaining.
             */
            public Builder setFromMsgId(
                    String value) {
                // Same copy-then-delegate order as the other setters.
                copyOnWrite();
                instance.setFromMsgId(value);
                return this;
            }

            /**
             * 消息互动发起方的互动ID
             *
             * @return This builder for chaining.
             */
            public Builder clearFromMsgId() {
                copyOnWrite();
                instance.clearFromMsgId();
                return this;
            }

            /**
             * 消息互动发起方的互动ID
             *
             * @param value The bytes for fromMsgId to set.
             * @return This builder for chaining.
             */
            public Builder setFromMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFromMsgIdBytes(value);
                return this;
            }

            /**
             * 系统插件传递给业务插件的数据
             *
             * @return The sData.
             */
            @Override
            public String getSData() {
                return instance.getSData();
            }

            /**
             * 系统插件传递给业务插件的数据
             *
             * @return The bytes for sData.
             */
            @Override
            public ByteString
            getSDataBytes() {
                return instance.getSDataBytes();
            }

            /**
             * 系统插件传递给业务插件的数据
             *
             * @param value The sData to set.
             * @return This builder for chaining.
             */
            public Builder setSData(
                    String value) {
                // A null value throws from the inner setter after the copy has been made.
                copyOnWrite();
                instance.setSData(value);
                return this;
            }

            /**
             * 系统插件传递给业务插件的数据
             *
             * @return This builder for chaining.
             */
            public Builder clearSData() {
                copyOnWrite();
                instance.clearSData();
                return this;
            }

            /**
             * 系统插件传递给业务插件的数据
             *
             * @param value The bytes for sData to set.
             * @return This builder for chaining.
             */
            public Builder setSDataBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSDataBytes(value);
                return this;
            }

            /**
             * 业务数据
             *
             * @return The bzData.
             */
            @Override
            public String getBzData() {
                return instance.getBzData();
            }

            /**
             * 业务数据
             *
             * @return The bytes for bzData.
             */
            @Override
            public ByteString
            getBzDataBytes() {
                return instance.getBzDataBytes();
            }

            /**
             * 业务数据
             *
             * @param value The bzData to set.
             * @return This builder for chaining.
             */
            public Builder setBzData(
                    String value) {
                // Delegates to the private setter once the instance is private to this builder.
                copyOnWrite();
                instance.setBzData(value);
                return this;
            }

            /**
             * 业务数据
             *
             * @return This builder for chaining.
             */
            public Builder clearBzData() {
                copyOnWrite();
                instance.clearBzData();
                return this;
            }

            /**
             * 业务数据
             *
             * @param value The bytes for bzData to set.
             * @return This builder for chaining.
             */
            public Builder setBzDataBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBzDataBytes(value);
                return this;
            }

            /**
             * 系统插件回复给调用方的回复数据
             *
             * @return The rData.
             */
            @Override
            public String getRData() {
                return instance.getRData();
            }

            /**
             * 系统插件回复给调用方的回复数据
             *
             * @return The bytes for rData.
             */
            @Override
            public ByteString
            getRDataBytes() {
                return instance.getRDataBytes();
            }

            /**
             * 系统插件回复给调用方的回复数据
             *
             * @param value The rData to set.
             * @return This builder for chaining.
             */
            public Builder setRData(
                    String value) {
                // Copies first so a built message keeps its old rData.
                copyOnWrite();
                instance.setRData(value);
                return this;
            }

            /**
             * 系统插件回复给调用方的回复数据
             *
             * @return This builder for chaining.
             */
            public Builder clearRData() {
                copyOnWrite();
                instance.clearRData();
                return this;
            }

            /**
             * 系统插件回复给调用方的回复数据
             *
             * @param value The bytes for rData to set.
             * @return This builder for chaining.
             */
            public Builder setRDataBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRDataBytes(value);
                return this;
            }

            /**
             * 标识发送方
             *
             * @return The tag.
             */
            @Override
            public String getTag() {
                return instance.getTag();
            }

            /**
             * 标识发送方
             *
             * @return The bytes for tag.
             */
            @Override
            public ByteString
            getTagBytes() {
                return instance.getTagBytes();
            }

            /**
             * 标识发送方
             *
             * @param value The tag to set.
             * @return This builder for chaining.
             */
            public Builder setTag(
                    String value) {
                // The value is checked for null inside Msg before tag_ changes.
                copyOnWrite();
                instance.setTag(value);
                return this;
            }

            /**
             * 标识发送方
             *
             * @return This builder for chaining.
             */
            public Builder clearTag() {
                copyOnWrite();
                instance.clearTag();
                return this;
            }

            /**
             * 标识发送方
             *
             * @param value The bytes for tag to set.
             * @return This builder for chaining.
             */
            public Builder setTagBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTagBytes(value);
                return this;
            }

            /**
             * 消息发送方的id
             *
             * @return The from.
             */
            @Override
            public String getFrom() {
                return instance.getFrom();
            }

            /**
             * 消息发送方的id
             *
             * @return The bytes for from.
             */
            @Override
            public ByteString
            getFromBytes() {
                return instance.getFromBytes();
            }

            /**
             * 消息发送方的id
             *
             * @param value The from to set.
             * @return This builder for chaining.
             */
            public Builder setFrom(
                    String value) {
                // Copy then set, keeping earlier built messages unchanged.
                copyOnWrite();
                instance.setFrom(value);
                return this;
            }

            /**
             * 消息发送方的id
             *
             * @return This builder for chaining.
             */
            public Builder clearFrom() {
                copyOnWrite();
                instance.clearFrom();
                return this;
            }

            /**
             * 消息发送方的id
             *
             * @param value The bytes for from to set.
             * @return This builder for chaining.
             */
            public Builder setFromBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFromBytes(value);
                return this;
            }

            /**
             * 消息接收方的id
             *
             * @return The to.
             */
            @Override
            public String getTo() {
                return instance.getTo();
            }

            /**
             * 消息接收方的id
             *
             * @return The bytes for to.
             */
            @Override
            public ByteString
            getToBytes() {
                return instance.getToBytes();
            }

            /**
             * 消息接收方的id
             *
             * @param value The to to set.
             * @return This builder for chaining.
             */
            public Builder setTo(
                    String value) {
                // Null throws from the inner setter; other fields already set are unaffected.
                copyOnWrite();
                instance.setTo(value);
                return this;
            }

            /**
             * 消息接收方的id
             *
             * @return This builder for chaining.
             */
            public Builder clearTo() {
                copyOnWrite();
                instance.clearTo();
                return this;
            }

            /**
             * 消息接收方的id
             *
             * @param value The bytes for to to set.
             * @return This builder for chaining.
             */
            public Builder setToBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setToBytes(value);
                return this;
            }

            @Override
            public int getVersion() {
                // Reads through to the wrapped instance, giving 0 until setVersion is called.
                return instance.getVersion();
            }

            public Builder setVersion(int value) {
                // Copies before writing, as every builder setter does.
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }

            public Builder clearVersion() {
                // Resets version to 0, so it is left off the wire.
                copyOnWrite();
                instance.clearVersion();
                return this;
            }
        }

        /**
         * Single dispatch point the base class calls for lifecycle steps: creating mutable
         * instances and builders, merging, parsing, and handing out the default instance and
         * parser; a step with no case here falls through to UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh mutable Msg with every field at its default, which parsing or
                    // merging then fills.
                    return new Msg();
                }
                case IS_INITIALIZED: {
                    // A non-null answer reports the message as initialized; with no required
                    // fields, every Msg counts as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze, as Msg holds no lists or maps.
                    return null;
                }
                case NEW_BUILDER: {
                    // New builder seeded with the default instance through the private
                    // constructor.
                    return new Builder();
                }
                case VISIT: {
                    // arg0 is the merge strategy and arg1 the message whose values are combined
                    // into this one.
                    Visitor visitor = (Visitor) arg0;
                    Msg other = (Msg) arg1;
                    // Each call passes whether each side is non-default along with both values,
                    // and the visitor returns the value to keep; a plain merge of "a" with "x"
                    // gives "x", and "a" with "" keeps "a".
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    // For ints, non-default means nonzero: under a merge, mine 4 and other 0 keeps
                    // 4, and mine 4 and other 7 gives 7.
                    bzId_ = visitor.visitInt(bzId_ != 0, bzId_,
                            other.bzId_ != 0, other.bzId_);
                    op_ = visitor.visitString(!op_.isEmpty(), op_,
                            !other.op_.isEmpty(), other.op_);
                    fromMsgId_ = visitor.visitString(!fromMsgId_.isEmpty(), fromMsgId_,
                            !other.fromMsgId_.isEmpty(), other.fromMsgId_);
                    sData_ = visitor.visitString(!sData_.isEmpty(), sData_,
                            !other.sData_.isEmpty(), other.sData_);
                    bzData_ = visitor.visitString(!bzData_.isEmpty(), bzData_,
                            !other.bzData_.isEmpty(), other.bzData_);
                    rData_ = visitor.visitString(!rData_.isEmpty(), rData_,
                            !other.rData_.isEmpty(), other.rData_);
                    tag_ = visitor.visitString(!tag_.isEmpty(), tag_,
                            !other.tag_.isEmpty(), other.tag_);
                    from_ = visitor.visitString(!from_.isEmpty(), from_,
                            !other.from_.isEmpty(), other.from_);
                    to_ = visitor.visitString(!to_.isEmpty(), to_,
                            !other.to_.isEmpty(), other.to_);
                    version_ = visitor.visitInt(version_ != 0, version_,
                            other.version_ != 0, other.version_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    // Returns this message, now holding the combined values.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // arg0 is the input to read and arg1 the extension registry.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads one field per pass until end of input or an end-group tag; a field
                    // seen twice keeps the last value read.
                    while (!done) {
                        try {
                            // readTag returns the field number times 8 plus the wire type, and 0
                            // at the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1, length-delimited; readStringRequireUtf8
                                // throws InvalidProtocolBufferException on malformed UTF-8, which
                                // is handled below.
                                case 10:
                                    msgId_ = input.readStringRequireUtf8();
                                    break;
                                // Tag 16 is field 2 as a varint; a negative value arrives as ten
                                // bytes and decodes back to the same int.
                                case 16:
                                    bzId_ = input.readInt32();
                                    break;
                                case 26:
                                    op_ = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    fromMsgId_ = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    sData_ = input.readStringRequireUtf8();
                                    break;
                                case 50:
                                    bzData_ = input.readStringRequireUtf8();
                                    break;
                                case 58:
                                    rData_ = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    tag_ = input.readStringRequireUtf8();
                                    break;
                                case 74:
                                    from_ = input.readStringRequireUtf8();
                                    break;
                                case 82:
                                    to_ = input.readStringRequireUtf8();
                                    break;
                                // Tag 88 is field 11 as a varint.
                                case 88:
                                    version_ = input.readInt32();
                                    break;
                                default:
                                    // unknown fields are skipped; stop when none can be skipped
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // wrapped in a RuntimeException that carries this partly filled
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures become an InvalidProtocolBufferException with the
                            // same message and the partial result before being wrapped.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                    // The parsed data is held in this instance itself; the returned value carries
                    // none of it.
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the volatile PARSER is read outside the lock and
                    // again inside, so only one parser is ever stored even when threads race.
                    Parser<Msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (Msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // The parser uses the default instance as its template when it
                                // creates and fills new messages.
                                parser =
                                        new DefaultInstanceBasedParser<Msg>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Reached for any method kind without a case above.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared empty Msg; the string clear methods, newBuilder and the parsers all start from
         * it, so it must not change.
         */
        private static final Msg DEFAULT_INSTANCE;

        static {
            // Built through the private constructor, so every string is empty and both ints are 0.
            Msg defaultInstance = new Msg();
            DEFAULT_INSTANCE = defaultInstance;
            // Marked immutable right after creation, so only copies of it are ever changed.
            defaultInstance.makeImmutable();
        }

        public static Msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily by the GET_PARSER branch; volatile so a parser stored by one thread is
         * seen fully built by the others.
         */
        private static volatile Parser<Msg> PARSER;

        public static Parser<Msg> parser() {
            // Goes through GET_PARSER, so the first call creates the parser and later calls share
            // it.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view that both Msg and Msg.Builder implement, so code that only reads fields can
     * take either a built message or a builder still being filled.
     */
    public interface MsgOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 消息互动的ID
         *
         * @return The msgId.
         */
        String getMsgId();

        /**
         * 消息互动的ID
         *
         * @return The bytes for msgId.
         */
        ByteString
        getMsgIdBytes();

        /**
         * 业务ID
         *
         * @return The bzId.
         */
        int getBzId();

        /**
         * 操作类型
         *
         * @return The op.
         */
        String getOp();

        /**
         * 操作类型
         *
         * @return The bytes for op.
         */
        ByteString
        getOpBytes();

        /**
         * 消息互动发起方的互动ID
         *
         * @return The fromMsgId.
         */
        String getFromMsgId();

        /**
         * 消息互动发起方的互动ID
         *
         * @return The bytes for fromMsgId.
         */
        ByteString
        getFromMsgIdBytes();

        /**
         * 系统插件传递给业务插件的数据
         *
         * @return The sData.
         */
        String getSData();

        /**
         * 系统插件传递给业务插件的数据
         *
         * @return The bytes for sData.
         */
        ByteString
        getSDataBytes();

        /**
         * 业务数据
         *
         * @return The bzData.
         */
        String getBzData();

        /**
         * 业务数据
         *
         * @return The bytes for bzData.
         */
        ByteString
        getBzDataBytes();

        /**
         * 系统插件回复给调用方的回复数据
         *
         * @return The rData.
         */
        String getRData();

        /**
         * 系统插件回复给调用方的回复数据
         *
         * @return The bytes for rData.
         */
        ByteString
        getRDataBytes();

        /**
         * 标识发送方
         *
         * @return The tag.
         */
        String getTag();

        /**
         * 标识发送方
         *
         * @return The bytes for tag.
         */
        ByteString
        getTagBytes();

        /**
         * 消息发送方的id
         *
         * @return The from.
         */
        String getFrom();

        /**
         * 消息发送方的id
         *
         * @return The bytes for from.
         */
        ByteString
        getFromBytes();

        /**
         * 消息接收方的id
         *
         * @return The to.
         */
        String getTo();

        /**
         * 消息接收方的id
         *
         * @return The bytes for to.
         */
        ByteString
        getToBytes();

        /**
         * Int field with no Bytes variant; 0 means unset.
         */
        int getVersion();
    }
}
