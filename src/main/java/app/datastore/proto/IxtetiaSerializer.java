/*
 * Converts IxtetiaTutorialProto messages to and from the streams a DataStore reads and writes,
 * using the protobuf wire format.
 */
package app.datastore.proto;

import androidx.datastore.CorruptionException;
import androidx.datastore.Serializer;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jp.co.calralix.sybetix.IxtetiaTutorialProto;

/**
 * One shared INSTANCE serves every DataStore that stores IxtetiaTutorialProto.
 */
public final class IxtetiaSerializer implements Serializer {

    public static final IxtetiaSerializer INSTANCE = new IxtetiaSerializer();

    @Override
    public Object readFrom(InputStream input) throws CorruptionException {
        try {
            return IxtetiaTutorialProto.parseFrom(input);
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes become a CorruptionException, which DataStore treats as a corrupt
            // file rather than an ordinary I/O failure.
            throw new CorruptionException("Cannot read proto.", e);
        }
    }

    @Override
    public void writeTo(Object t, OutputStream output) throws IOException {
        // Only IxtetiaTutorialProto values may be written. Anything else fails this cast.
        IxtetiaTutorialProto proto = (IxtetiaTutorialProto) t;
        // Write failures on the stream surface to the caller as IOException.
        proto.writeTo(output);
    }
}
