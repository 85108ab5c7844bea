/*
 * Checks that invalid constructor arguments are rejected without changing the customer count, and
 * that equality and ordering behave as expected for prime customers.
 */
package eu.ase.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CustomerTest {

	/**
	 * A negative id or transaction count fails before the counter moves, while discount 101 fails
	 * after it. That case therefore checks that the constructor's close undoes the increment.
	 */
	private static void assertRejected(int customerId, int nrTransactions, int discount) {
		int before = Customer.getCustomersNo();
		try {
			new PrimeCustomer(customerId, "X", nrTransactions, 1, discount);
			fail("accepted id " + customerId + ", transactions " + nrTransactions + ", discount " + discount);
		} catch (Exception e) {
			assertEquals(before, Customer.getCustomersNo());
		}
	}

	@Test
	public void constructorRejectsNegativeValuesAndDiscountAbove100() {
		assertRejected(-1, 1, 1);
		assertRejected(1, -1, 1);
		assertRejected(1, 1, 101);
	}

	@Test
	public void equalsTakesTheDiscountInAndCompareToOrdersById() throws Exception {
		PrimeCustomer c1 = new PrimeCustomer(1, "A", 1, 1, 10);
		assertNotEquals(c1, new PrimeCustomer(1, "A", 1, 1, 11));
		assertTrue(c1.compareTo(new PrimeCustomer(2, "A", 1, 1, 10)) < 0);
	}
}
