/*
 * Holds one protocol message in both directions. The four-argument constructor builds an outgoing
 * packet with subtype 1, version 1 and no result. The byte-array constructor parses a protobuf
 * Packet received from the server, and toPacket turns the fields back into a protobuf Packet. type
 * selects which PacketBody slot is read or written, so body must be the message class that matches
 * type. BaseTask.dispatch and handleResponse implementations read message, the PacketResult, for
 * the result code and text.
 */
package cn.jpush.im.android.c.b.a.task;

import cn.jpush.im.android.network.protocol.ProtocolMessages;
import cn.jpush.im.android.network.protocol.contact.Type18Body;
import cn.jpush.im.android.network.protocol.contact.Type19Body;
import cn.jpush.im.android.network.protocol.contact.Type5Body;
import cn.jpush.im.android.network.protocol.contact.Type6Body;
import cn.jpush.im.android.network.protocol.contact.Type7Body;
import cn.jpush.im.android.network.protocol.event.Type39Body;
import cn.jpush.im.android.network.protocol.event.Type40Body;
import cn.jpush.im.android.network.protocol.event.Type41Body;
import cn.jpush.im.android.network.protocol.group.ClearMessagesBody;
import cn.jpush.im.android.network.protocol.group.Type10Body;
import cn.jpush.im.android.network.protocol.group.Type11Body;
import cn.jpush.im.android.network.protocol.group.Type12Body;
import cn.jpush.im.android.network.protocol.group.Type42Body;
import cn.jpush.im.android.network.protocol.group.Type43Body;
import cn.jpush.im.android.network.protocol.group.Type8Body;
import cn.jpush.im.android.network.protocol.message.Type13Body;
import cn.jpush.im.android.network.protocol.message.Type14Body;
import cn.jpush.im.android.network.protocol.message.Type15Body;
import cn.jpush.im.android.network.protocol.message.Type16Body;
import cn.jpush.im.android.network.protocol.message.Type31Body;
import cn.jpush.im.android.network.protocol.message.Type32Body;
import cn.jpush.im.android.network.protocol.message.Type33Body;
import cn.jpush.im.android.network.protocol.message.Type34Body;
import cn.jpush.im.android.network.protocol.message.Type35Body;
import cn.jpush.im.android.network.protocol.message.Type36Body;
import cn.jpush.im.android.network.protocol.message.Type37Body;
import cn.jpush.im.android.network.protocol.message.Type38Body;
import cn.jpush.im.android.network.protocol.message.Type3Body;
import cn.jpush.im.android.network.protocol.message.Type4Body;
import cn.jpush.im.android.network.protocol.message.Type55Body;
import cn.jpush.im.android.network.protocol.packet.Packet;
import cn.jpush.im.android.network.protocol.packet.PacketBody;
import cn.jpush.im.android.network.protocol.packet.PacketHead;
import cn.jpush.im.android.network.protocol.packet.PacketResult;
import cn.jpush.im.android.network.protocol.user.Type1Body;
import cn.jpush.im.android.network.protocol.user.Type23Body;
import cn.jpush.im.android.network.protocol.user.Type2Body;
import cn.jpush.im.android.util.Logger;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

public final class ProtocolPacket {

    private static final String[] STRINGS;

    /**
     * Written to every header by toPacket; the parsing constructor does not read the header's
     * version, so it stays 1.
     */
    int version = 1;
    /**
     * Chooses the body slot in both switches; BaseTask.dispatch also compares it with 2.
     */
    int type;
    /**
     * Always 1 for outgoing packets; copied from the header when a packet is parsed.
     */
    int subtype;
    /**
     * For outgoing tasks this is BaseTask.targetId, passed through createRequest.
     */
    long requestId;
    /**
     * Stays -1 in the shown code; toString prints it, and the token, only when it is 0 or more.
     */
    int errorCode = -1;
    String token;
    /**
     * Outgoing tasks store the version string given to createRequest here; toPacket leaves it out
     * of the header when it is null or blank.
     */
    String text;
    /**
     * Protobuf body message matching type, or null when a parsed type has no case.
     */
    Object body;
    /**
     * Server result taken from the parsed body; null after the outgoing constructor, and toPacket
     * adds it only when non-null.
     */
    PacketResult message;

    /**
     * rid becomes requestId, and text is stored as given, without the blank check that toPacket
     * applies.
     */
    public ProtocolPacket(int type, long rid, String text, Object body) {
        this.type = type;
        subtype = 1;
        requestId = rid;
        this.text = text;
        this.body = body;
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are not a valid Packet, before any
     * field is set.
     */
    public ProtocolPacket(byte bytes[])
            throws InvalidProtocolBufferException {
        Packet packet = Packet.parseFrom(bytes);
        PacketHead header = packet.getHead();
        PacketBody payload = packet.getBody();
        type = header.getType();
        subtype = header.getSubtype();
        requestId = header.getRequestId();
        if (header.getText() != null)
            text = header.getText().toStringUtf8();
        // The result is taken before the switch, so it is kept even for types that have no body
        // case.
        message = payload.getResult();
        // Only the accessor for the packet's own type is read; for example, type 9 takes
        // getClearMessagesBody and leaves every other slot unread.
        switch (type) {
            case 1:
                body = payload.getType1Body();
                break;
            case 2:
                body = payload.getType2Body();
                break;
            case 3:
                body = payload.getType3Body();
                break;
            case 4:
                body = payload.getType4Body();
                break;
            case 5:
                body = payload.getType5Body();
                break;
            case 6:
                body = payload.getType6Body();
                break;
            case 7:
                body = payload.getType7Body();
                break;
            case 8:
                body = payload.getType8Body();
                break;
            case 9:
                // This is the body ClearMessagesTask builds for its requests.
                body = payload.getClearMessagesBody();
                break;
            case 10:
                body = payload.getType10Body();
                break;
            case 11:
                body = payload.getType11Body();
                break;
            case 12:
                body = payload.getType12Body();
                break;
            case 13:
                body = payload.getType13Body();
                break;
            case 14:
                body = payload.getType14Body();
                break;
            case 15:
                body = payload.getType15Body();
                break;
            case 16:
                body = payload.getType16Body();
                break;
            case 18:
                body = payload.getType18Body();
                break;
            case 19:
                body = payload.getType19Body();
                break;
            case 23:
                body = payload.getType23Body();
                break;
            case 31:
                body = payload.getType31Body();
                break;
            case 32:
                body = payload.getType32Body();
                break;
            case 33:
                body = payload.getType33Body();
                break;
            case 34:
                body = payload.getType34Body();
                break;
            case 35:
                body = payload.getType35Body();
                break;
            case 36:
                body = payload.getType36Body();
                break;
            case 37:
                body = payload.getType37Body();
                break;
            case 38:
                body = payload.getType38Body();
                break;
            case 39:
                body = payload.getType39Body();
                break;
            case 40:
                body = payload.getType40Body();
                break;
            case 41:
                body = payload.getType41Body();
                break;
            case 42:
                body = payload.getType42Body();
                break;
            case 43:
                body = payload.getType43Body();
                break;
            case 55:
                body = payload.getType55Body();
                break;
            // These three types are read here, but toPacket has a case only for 61; for 60 and 62
            // it writes no body and logs a warning.
            case 60:
                body = payload.getType60Body();
                break;
            case 61:
                body = payload.getType61Body();
                break;
            case 62:
                body = payload.getType62Body();
                break;
            // Any other type, such as 17 or 44, leaves body null and only logs a warning with the
            // number.
            default:
                Logger.warn(STRINGS[0], STRINGS[10] + type);
                break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public final ProtocolPacket setText(String t) {
        text = t;
        return this;
    }

    public final Packet toPacket() {
        // The header is built fresh on each call, so changes made through setText or setBody
        // appear in the next result.
        PacketHead.Builder headerBuilder = PacketHead.newBuilder().setType(type).setSubtype(subtype).setVersion(version).setRequestId(requestId);
        // A text such as "  " counts as absent, so the header gets no text field.
        if (text != null && !"".equalsIgnoreCase(text.trim()))
            headerBuilder.setText(ByteString.copyFromUtf8(text));
        Packet.Builder packetBuilder = Packet.newBuilder()
                .setHead(headerBuilder.build());
        int currentType = type;
        Object value = body;
        PacketResult message1 = message;
        PacketBody.Builder aBuilder = PacketBody.newBuilder();
        // The result is added regardless of type, so a packet can carry a result with no body.
        if (message1 != null)
            aBuilder.setResult(message1);
        // With a null body, the PacketBody carries only the result, if there is one.
        if (value != null) {
            // Each cast must match the type's message class; a body of the wrong class makes
            // toPacket throw ClassCastException.
            switch (currentType) {
                case 1:
                    aBuilder.setType1Body((Type1Body) value);
                    break;
                case 2:
                    aBuilder.setType2Body((Type2Body) value);
                    break;
                case 3:
                    aBuilder.setType3Body((Type3Body) value);
                    break;
                case 4:
                    aBuilder.setType4Body((Type4Body) value);
                    break;
                case 5:
                    aBuilder.setType5Body((Type5Body) value);
                    break;
                case 6:
                    aBuilder.setType6Body((Type6Body) value);
                    break;
                case 7:
                    aBuilder.setType7Body((Type7Body) value);
                    break;
                case 8:
                    aBuilder.setType8Body((Type8Body) value);
                    break;
                case 9:
                    // Counterpart of parsing case 9.
                    aBuilder.setClearMessagesBody((ClearMessagesBody) value);
                    break;
                case 10:
                    aBuilder.setType10Body((Type10Body) value);
                    break;
                case 11:
                    aBuilder.setType11Body((Type11Body) value);
                    break;
                case 12:
                    aBuilder.setType12Body((Type12Body) value);
                    break;
                case 13:
                    aBuilder.setType13Body((Type13Body) value);
                    break;
                case 14:
                    aBuilder.setType14Body((Type14Body) value);
                    break;
                case 15:
                    aBuilder.setType15Body((Type15Body) value);
                    break;
                case 16:
                    aBuilder.setType16Body((Type16Body) value);
                    break;
                case 18:
                    aBuilder.setType18Body((Type18Body) value);
                    break;
                case 19:
                    aBuilder.setType19Body((Type19Body) value);
                    break;
                case 23:
                    aBuilder.setType23Body((Type23Body) value);
                    break;
                case 31:
                    aBuilder.setType31Body((Type31Body) value);
                    break;
                case 32:
                    aBuilder.setType32Body((Type32Body) value);
                    break;
                case 33:
                    aBuilder.setType33Body((Type33Body) value);
                    break;
                case 34:
                    aBuilder.setType34Body((Type34Body) value);
                    break;
                case 35:
                    aBuilder.setType35Body((Type35Body) value);
                    break;
                case 36:
                    aBuilder.setType36Body((Type36Body) value);
                    break;
                case 37:
                    aBuilder.setType37Body((Type37Body) value);
                    break;
                case 38:
                    aBuilder.setType38Body((Type38Body) value);
                    break;
                case 39:
                    aBuilder.setType39Body((Type39Body) value);
                    break;
                case 40:
                    aBuilder.setType40Body((Type40Body) value);
                    break;
                case 41:
                    aBuilder.setType41Body((Type41Body) value);
                    break;
                case 42:
                    aBuilder.setType42Body((Type42Body) value);
                    break;
                case 43:
                    aBuilder.setType43Body((Type43Body) value);
                    break;
                case 55:
                    aBuilder.setType55Body((Type55Body) value);
                    break;
                case 61:
                    // Type 61 uses the class nested in ProtocolMessages, not a separately imported
                    // body class.
                    aBuilder.setType61Body((ProtocolMessages.Type61Body) value);
                    break;
                // Unmatched types, including 60 and 62, drop the body and log the type between two
                // fixed texts; the packet is still returned.
                default:
                    Logger.warn(STRINGS[0], STRINGS[1] + currentType + STRINGS[2]);
                    break;
            }
        }
        // The body builder is always attached, even when it holds nothing.
        return packetBuilder.setBody(aBuilder.build()).build();
    }

    /**
     * Replaces the body without checking it against type; the only check is the cast in toPacket.
     */
    public final void setBody(Object newBody) {
        body = newBody;
    }

    public final int getType() {
        return type;
    }

    public final long getRequestId() {
        return requestId;
    }

    /**
     * Null on packets built by the outgoing constructor.
     */
    public final PacketResult getMessage() {
        return message;
    }

    /**
     * Callers must cast the result to the class that matches getType().
     */
    public final Object getBody() {
        return body;
    }

    public final String getText() {
        return text;
    }

    @Override
    public final String toString() {
        // Error code and token are appended only when errorCode is non-negative, so with the
        // default -1 neither appears; a non-null body is appended through its own toString.
        return STRINGS[6] + type + STRINGS[3] + subtype + STRINGS[9] + requestId + STRINGS[4] + text + (errorCode >= 0 ? STRINGS[5] + errorCode : "") + (errorCode >= 0 && token != null ? STRINGS[8] + token : "") + (body != null ? STRINGS[7] + body.toString() : "");
    }

    // Obfuscated strings, XOR-decoded with a repeating five-value key.
    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] ac = encoded[n].toCharArray();
            int i = 0;
            do {
                int k = i % 5;
                ac[i] = (char) (ac[i] ^ (k == 0 ? 47 : k == 1 ? 66 : k == 2 ? 120 : k == 3 ? 103 : 92));
                i++;
            } while (i < ac.length);
            decoded[n] = (new String(ac)).intern();
        }
        STRINGS = decoded;
    }
}
