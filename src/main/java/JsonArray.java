/*
 * Parses a JSON array into a Vector of values and writes it back as JSON text. The tokenizer
 * constructor reads elements one by one with nextClean and back, and nextValue parses each one.
 * toString joins the elements with commas through JSONObject.valueToString, and getString reads
 * one element as text.
 */
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Vector;

public final class JsonArray
{

    public JsonArray()
    {
    	elements = new Vector();
    }

    public JsonArray(JSONTokener tokenizer)
        throws JSONException
    {
        this();
        // Skips the opening bracket; a ']' right after it gives an empty array.
        tokenizer.nextClean();
        if(tokenizer.nextClean() == ']')
        {
            return;
        }
        tokenizer.back();
        do
        {
            // A comma where a value should be stores null, so "[,1]" parses to [null, 1].
            if(tokenizer.nextClean() == ',')
            {
                tokenizer.back();
                elements.addElement(null);
            } else
            {
                tokenizer.back();
                elements.addElement(tokenizer.nextValue());
            }
            switch(tokenizer.nextClean())
            {
            case ',':
            // A semicolon separates elements like a comma, and a separator directly before ']'
            // ends the array, so "[1,]" holds just 1.
            case ';':
                if(tokenizer.nextClean() == ']')
                {
                    return;
                } else
                {
                    tokenizer.back();
                    break;
                }

            case ']':
                return;

            default:
                throw tokenizer.syntaxError("Expected a ',' or ']'");
            }
        } while(true);
    }

    public JsonArray(String s)
        throws JSONException
    {
        this(new JSONTokener(s));
    }


    public final String getString(int i)
        throws JSONException
    {
        Object obj = null;
        // An out-of-range index and a stored null both end in JSONException.
        if(i >= 0 && i < elements.size())
        {
            obj = elements.elementAt(i);
        }
        if(obj == null)
        {
            throw new JSONException((new StringBuffer("JSONArray[")).append(i).append("] not found.").toString());
        } else
        {
            return obj.toString();
        }
    }

    private String join(String s)
        throws JSONException
    {
        int i = elements.size();
        StringBuffer stringbuffer = new StringBuffer();
        for(int j = 0; j < i; j++)
        {
            if(j > 0)
            {
                stringbuffer.append(s);
            }
            stringbuffer.append(JSONObject.valueToString(elements.elementAt(j)));
        }

        return stringbuffer.toString();
    }

    public final String toString()
    {
        try
        {
            return (new StringBuffer()).append('[').append(join(",")).append(']').toString();
        }
        catch(Exception exception)
        {
            // Any element that cannot be serialised makes the result null instead of throwing.
            return null;
        }
    }

    /**
     * Parsed values in order, with null for an element left empty between separators.
     */
    public Vector elements;
}
