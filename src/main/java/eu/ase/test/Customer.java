/*
 * Models a serializable customer with an id, a name, a transaction count and a total spent, and
 * leaves the descriptive id text to subclasses. A static counter tracks live instances: each
 * constructor and clone adds one, and close removes one, so a customer used in try-with-resources
 * gives its count back. Equality needs the same runtime class and all four fields equal, while
 * ordering looks only at the id.
 */
package eu.ase.test;

import java.io.Serializable;
import java.util.Objects;

public abstract class Customer implements Serializable, Cloneable, Comparable<Customer>, AutoCloseable {
	private static final long serialVersionUID = 1L;
	private static String className = "eu.ase.test.Customer";
	/**
	 * Shared by every instance; only the constructors, clone and close change it.
	 */
	private static int customersNo = 0;

	private int customerId;
	private String name;
	private int nrTransactions;
	private float totalSpent;

	public Customer() {
		customersNo++;
	}

	public Customer(int customerId, String name, int nrTransactions, float totalSpent) throws Exception {
		// Checked before any field is set or the counter moves, so a rejected call leaves the
		// count as it was.
		if (customerId < 0 || nrTransactions < 0 || totalSpent < 0)
			throw new Exception("A customer does not accept negative values");
		this.customerId = customerId;
		this.name = name;
		this.nrTransactions = nrTransactions;
		this.totalSpent = totalSpent;
		customersNo++;
	}

	public static String getClassName() {
		return className;
	}

	public static int getCustomersNo() {
		return customersNo;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNrTransactions() {
		return nrTransactions;
	}

	public void setNrTransactions(int nrTransactions) {
		this.nrTransactions = nrTransactions;
	}

	public float getTotalSpent() {
		return totalSpent;
	}

	public void setTotalSpent(float totalSpent) {
		this.totalSpent = totalSpent;
	}

	public abstract String getAbstractCustomerId();

	@Override
	public Object clone() throws CloneNotSupportedException {
		Object copy = super.clone();
		customersNo++;
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		Customer c = (Customer) o;
		return customerId == c.customerId && Objects.equals(name, c.name)
				&& nrTransactions == c.nrTransactions && Float.compare(totalSpent, c.totalSpent) == 0;
	}

	@Override
	public int hashCode() {
		return Objects.hash(customerId, name, nrTransactions, totalSpent);
	}

	@Override
	public int compareTo(Customer o) {
		// Two customers with the same id compare as 0 even when equals is false for them.
		return Integer.compare(customerId, o.customerId);
	}

	@Override
	public void close() {
		customersNo--;
	}
}
