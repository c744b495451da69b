/*
 * Read-only view of one page of results: its elements, the total row count, and the first, last,
 * adjacent and current page numbers.
 */
package org.sytevio.commons.hibernate;

import java.util.List;

public interface IPage<E> {
    boolean isFirstPage();
    boolean isLastPage();
    boolean hasNextPage();
    boolean hasPreviousPage();

    List<E> getPageElements();

    int getTotalCount();

    int getFirstPageNumber();
    int getLastPageNumber();
    int getNextPageNumber();
    int getPreviousPageNumber();
    int getCurrPageNumber();

    int getPageSize();
}
