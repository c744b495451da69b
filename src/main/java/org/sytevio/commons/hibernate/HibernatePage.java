/*
 * Builds one page of results from a Hibernate query or criteria. Each constructor first sets the
 * total row count, either by scrolling to the last row or by running a separate count query. It
 * then calls the inherited computePage and fetches only that page's rows.
 */
package org.sytevio.commons.hibernate;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.ScrollableResults;

public class HibernatePage<E> extends AbstractPage<E> {
    public HibernatePage(Query query, int pageNumber, int pageSize) {
        super(pageNumber, pageSize);
        computePage(query.scroll());
        // The offset counts whole pages from startPage. For example, page 3 with startPage 1 and
        // size 10 skips 20 rows. One row beyond the page size is fetched.
        pageElements = query
            .setFirstResult((currPageNumber-startPage)*pageSize)
            .setMaxResults(pageSize+1)
            .list();
    }

    public HibernatePage(Query query, Query countQuery, int pageNumber, int pageSize) {
        super(pageNumber, pageSize);
        // The count query must return a single Long, which is narrowed to int.
        totalCount = ((Long)countQuery.uniqueResult()).intValue();
        computePage();
        pageElements = query
            .setFirstResult((currPageNumber-startPage)*pageSize)
            .setMaxResults(pageSize+1)
            .list();
    }

    public HibernatePage(Criteria criteria, int pageNumber, int pageSize) {
        super(pageNumber, pageSize);
        computePage(criteria.scroll());
        pageElements = criteria
            .setFirstResult((currPageNumber-startPage)*pageSize)
            .setMaxResults(pageSize+1)
            .list();
    }

    protected void computePage(ScrollableResults sc) {
        sc.last();
        /* row numbers are zero-based */
        totalCount = sc.getRowNumber() + 1;
        sc.close();
        computePage();
    }
}
