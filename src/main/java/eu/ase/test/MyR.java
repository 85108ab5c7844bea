package eu.ase.test;

/** The worker task that sums the money spent by the customers of one matrix line. */
public class MyR implements Runnable {
	private final Matrix matrix;
	private final int line;
	private float sum;

	public MyR(Matrix matrix, int line) {
		this.matrix = matrix;
		this.line = line;
	}

	@Override
	public void run() {
		// The worker thread writes this field once. Read it only after joining that thread.
		sum = (float) Matrix.customersOf(matrix.getMatrix()[line]).mapToDouble(Customer::getTotalSpent).sum();
	}

	public float getSum() {
		return sum;
	}
}
