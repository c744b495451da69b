/*
 * Turns the current row of a JDBC ResultSet into one object.
 */
package org.sytevio.commons.hibernate;

import java.sql.ResultSet;

public interface IRowHandler<E> {
    E handleRow(ResultSet rs);
}
