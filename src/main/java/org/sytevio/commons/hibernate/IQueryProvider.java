/*
 * Looks up a query string by its name.
 */
package org.sytevio.commons.hibernate;

public interface IQueryProvider {
    String getQuery(String name);
}
