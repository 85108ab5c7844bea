/*
 * Adds a discount percentage, kept between 0 and 100, to a customer and includes it in equality
 * and hashing.
 */
package eu.ase.test;

public class PrimeCustomer extends Customer {
	private static final long serialVersionUID = 1L;

	private int discount;

	public PrimeCustomer(int customerId, String name, int nrTransactions, float totalSpent, int discount) throws Exception {
		super(customerId, name, nrTransactions, totalSpent);
		try {
			setDiscount(discount);
		} catch (Exception e) {
			// The superclass constructor has already raised the customer count, so a rejected
			// discount undoes that here before the exception goes on.
			close();
			throw e;
		}
	}

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) throws Exception {
		if (discount < 0 || discount > 100)
			throw new Exception("The discount must be between 0 and 100");
		this.discount = discount;
	}

	@Override
	public String getAbstractCustomerId() {
		return "Prime customer " + getCustomerId() + " has " + discount + "% discount";
	}

	@Override
	public boolean equals(Object o) {
		// The cast is reached only when super.equals has confirmed that o has this exact class.
		return super.equals(o) && discount == ((PrimeCustomer) o).discount;
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + discount;
	}
}
