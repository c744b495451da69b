/*
 * Checks that QueryProviderJdbcImpl returns the query text stored under a name in a query table,
 * and that it throws for an unknown name.
 */
package org.sytevio.commons.hibernate;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

public class QueryProviderJdbcImplTest {
    @Test(expected = EmptyResultDataAccessException.class)
    public void readsQueryStoredUnderNameAndThrowsForNone() {
        // The INIT script builds the query table each time the in-memory database opens. The final
        // true keeps the one connection open across close calls.
        SingleConnectionDataSource ds = new SingleConnectionDataSource("jdbc:h2:mem:;INIT=RUNSCRIPT"
            + " FROM 'classpath:org/sytevio/commons/hibernate/query.sql'", "", "", true);
        new JdbcTemplate(ds).update("insert into query values (?, ?), (?, ?)",
            "all", "from Item", "one", "from Item where id = 1");
        QueryProviderJdbcImpl provider = new QueryProviderJdbcImpl();
        provider.setDataSource(ds);
        assertEquals("from Item", provider.getQuery("all"));
        assertEquals("from Item where id = 1", provider.getQuery("one"));
        // This call is last so that the two lookups above must pass before the expected exception
        // ends the test.
        provider.getQuery("none");
    }
}
