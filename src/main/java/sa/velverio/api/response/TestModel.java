/*
 * Holds a package-private list of BookIndexItem entries with no accessors.
 */
package sa.velverio.api.response;

import java.util.List;

import sa.velverio.items.BookIndexItem;

public class TestModel {

    List<BookIndexItem> data;

}
