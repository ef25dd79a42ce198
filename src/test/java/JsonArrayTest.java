/*
 * Tests JsonArray parsing of strings, numbers and nested arrays, its compact toString, and the
 * JSONException for a missing index, an empty slot or values with no comma between them.
 */
import static org.junit.Assert.*;

import org.json.JSONException;
import org.junit.Test;

public class JsonArrayTest {
    @Test
    public void parsesValuesAndNestedArraysAndWritesThemBack() throws Exception {
        JsonArray array = new JsonArray("[\"a\", 1, [2]]");
        assertEquals("a", array.getString(0));
        assertEquals("1", array.getString(1));
        // getString returns any element as text: the number as "1", the nested array as its
        // compact JSON.
        assertEquals("[2]", array.getString(2));
        assertEquals("[\"a\",1,[2]]", array.toString());
        assertEquals(0, new JsonArray("[]").elements.size());
    }

    @Test
    public void missingIndexOrEmptySlotIsNotFound() throws Exception {
        try {
            new JsonArray("[1]").getString(1);
            fail();
        } catch (JSONException e) {
            assertEquals("JSONArray[1] not found.", e.getMessage());
        }
        try {
            // An empty slot between commas gives the same message as an index past the end.
            new JsonArray("[1,,2]").getString(1);
            fail();
        } catch (JSONException e) {
            assertEquals("JSONArray[1] not found.", e.getMessage());
        }
    }

    @Test(expected = JSONException.class)
    public void valuesWithoutACommaBetweenThemAreASyntaxError() throws Exception {
        new JsonArray("[\"a\" \"b\"]");
    }
}
