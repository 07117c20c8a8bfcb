/*
 * Wraps every Gson type adapter so that an incoming JSON object whose "cod" field equals 404 stops
 * parsing with an IllegalArgumentException carrying its "message" text. Any other input goes to
 * the normal adapter for the type, and writing passes through unchanged.
 */
package sa.velverio.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ItemTypeAdapterFactory implements TypeAdapterFactory  {

    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {

        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<T>() {

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {

                // The whole value is read into a tree first, so its fields can be checked before
                // the delegate converts the same tree into the target type.
                JsonElement tree = elementAdapter.read(in);

                if(tree.isJsonObject()){

                    JsonObject object = tree.getAsJsonObject();

                    if(object.has("cod"))
                        if( object.get("cod").getAsInt() == 404 )
                            throw new IllegalArgumentException( object.get("message").getAsString() );
                }

                return delegate.fromJsonTree(tree);

            }

        }.nullSafe();
    }
}
