/*
 * Holds the page arithmetic shared by paged result sets, working only from totalCount,
 * currPageNumber, pageSize and pageElements. A subclass sets totalCount, calls computePage to pull
 * the requested page into range, and then loads pageElements. All navigation answers come from
 * those fields, so pageElements must be set before any of them is read.
 */
package org.sytevio.commons.hibernate;

import java.util.List;

public abstract class AbstractPage<E> implements IPage<E> {
    protected int startPage = 1;
    protected int currPageNumber;
    protected int pageSize;
    protected int totalCount;
    // up to pageSize + 1 rows: the extra one tells that a next page exists
    protected List<E> pageElements;

    public AbstractPage(int pageNumber, int pageSize) {
        this.currPageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    // runs once totalCount is set, before the rows are fetched
    protected void computePage() {
        // This clamps the page into startPage..last. With 25 rows and size 10, the last page is 3,
        // so a request for 9 becomes 3 and a request for 0 becomes 1.
        currPageNumber = Math.max(startPage, Math.min(currPageNumber, getLastPageNumber()));
    }

    public boolean isFirstPage() {
        return currPageNumber == startPage;
    }

    public boolean isLastPage() {
        return !hasNextPage();
    }

    public boolean hasNextPage() {
        // A next page is found from the look-ahead row, not from totalCount.
        return pageElements.size() > pageSize;
    }

    public boolean hasPreviousPage() {
        return !isFirstPage();
    }

    public List<E> getPageElements() {
        // The subList view drops the look-ahead row, so callers see at most pageSize rows.
        return hasNextPage() ? pageElements.subList(0, pageSize) : pageElements;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getFirstPageNumber() {
        return startPage;
    }

    // with no rows the first page is the last
    public int getLastPageNumber() {
        // Here 25 rows at size 10 give 1 + 24/10 = 3, and 20 rows give 1 + 19/10 = 2.
        return startPage + Math.max(totalCount - 1, 0) / pageSize;
    }

    public int getNextPageNumber() {
        return hasNextPage() ? currPageNumber + 1 : currPageNumber;
    }

    public int getPreviousPageNumber() {
        return hasPreviousPage() ? currPageNumber - 1 : currPageNumber;
    }

    public int getCurrPageNumber() {
        return currPageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }
}
