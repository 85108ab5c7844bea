/*
 * Exercises earnings, filtering and equality on a fixed 3 by 2 grid of four prime customers and
 * two empty cells.
 */
package eu.ase.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MatrixTest {

	private static Matrix matrix() throws Exception {
		return new Matrix(3, 2, new Object[][] {
			{new PrimeCustomer(3, "C", 7, 10.5f, 1), new PrimeCustomer(1, "A", 2, 100, 2)},
			{null, new PrimeCustomer(2, "B", 9, 0.25f, 3)},
			{new PrimeCustomer(4, "D", 5, 1000, 4), null}
		});
	}

	@Test
	public void multiThreadedEarningsEqualTheSingleThreadedOnes() throws Exception {
		Matrix m = matrix();
		// 10.5 + 100 + 0.25 + 1000 = 1110.75.
		assertEquals(1110.75f, m.calculateEarnings(), 0.01);
		assertEquals(m.calculateEarnings(), m.calculateEarningsMultiThreading(), 0.01);
	}

	@Test
	public void transformUsesThePredicateGivenToSetPredicate() throws Exception {
		Matrix m = matrix();
		m.setPredicate(c -> c.getTotalSpent() >= 100);
		List<Customer> result = m.transformMatrix2VectorAndLambdaSortCustomers();
		// Only customers 1 (100 spent) and 4 (1000 spent) pass, and sorting by id puts 1 first.
		assertEquals(Arrays.asList(1, 4), result.stream().map(Customer::getCustomerId).toList());
	}

	@Test
	public void equalsComparesEveryCell() throws Exception {
		Matrix m1 = matrix();
		Matrix m2 = (Matrix) m1.clone();
		// The clone copied the rows, so this writes only into m2's grid and m1 keeps its null
		// cell, as the count of 4 shows.
		m2.getMatrix()[1][0] = new PrimeCustomer(5, "E", 1, 1, 1);
		assertNotEquals(m1, m2);
		assertEquals(4, m1.getNotNullsNumber());
	}
}
