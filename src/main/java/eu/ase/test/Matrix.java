/*
 * Holds a grid of cells whose non-null entries are customers. From the grid it derives customer
 * streams to count the customers, to filter and sort them with a replaceable predicate, and to sum
 * what they spent, either on the calling thread or with one MyR worker thread per line. The line
 * and column counts are checked only for sign and are kept apart from the grid itself. The
 * threaded sum walks noLines rows, so noLines must not exceed the grid's row count. Two static
 * helpers save and load a list of customers with Java serialization.
 */
package eu.ase.test;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Matrix implements Cloneable {
	private int noLines;
	private int noColumns;
	private Object[][] matrix;
	private List<Customer> listCustomers;
	private Stream<Customer> streamCustomer;
	/**
	 * Default filter for the transform: customers with at least 5 transactions.
	 */
	private Predicate<Customer> predicate = c -> c.getNrTransactions() >= 5;
	private MyR[] threadsArrayWorkerTasks;

	public Matrix() {
	}

	public Matrix(int noLines, int noColumns, Object[][] matrix) throws Exception {
		setNoLines(noLines);
		setNoColumns(noColumns);
		this.matrix = matrix;
	}

	public int getNoLines() {
		return noLines;
	}

	public void setNoLines(int noLines) throws Exception {
		if (noLines < 0)
			throw new Exception("The number of lines must not be negative");
		this.noLines = noLines;
	}

	public int getNoColumns() {
		return noColumns;
	}

	public void setNoColumns(int noColumns) throws Exception {
		if (noColumns < 0)
			throw new Exception("The number of columns must not be negative");
		this.noColumns = noColumns;
	}

	public Object[][] getMatrix() {
		return matrix;
	}

	public void setMatrix(Object[][] matrix) {
		this.matrix = matrix;
	}

	public Stream<Customer> getStreamCustomer() {
		return streamCustomer;
	}

	public Predicate<Customer> getPredicate() {
		return predicate;
	}

	public void setPredicate(Predicate<Customer> predicate) {
		this.predicate = predicate;
	}

	public MyR[] getThreadsArrayWorkerTasks() {
		return threadsArrayWorkerTasks;
	}

	/** The customers of one line, null cells left out. */
	static Stream<Customer> customersOf(Object[] line) {
		// A non-null cell that is not a Customer makes the cast throw ClassCastException when the
		// stream is consumed.
		return Arrays.stream(line).filter(Objects::nonNull).map(Customer.class::cast);
	}

	private Stream<Customer> customers() {
		// A null grid yields no customers, so the count and the earnings come out 0.
		return matrix == null ? Stream.empty() : Arrays.stream(matrix).flatMap(Matrix::customersOf);
	}

	public int getNotNullsNumber() {
		return (int) customers().count();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		Matrix copy = (Matrix) super.clone();
		if (matrix != null)
			copy.matrix = Arrays.stream(matrix).map(Object[]::clone).toArray(Object[][]::new);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof Matrix))
			return false;
		Matrix m = (Matrix) o;
		return noLines == m.noLines && noColumns == m.noColumns && Arrays.deepEquals(matrix, m.matrix);
	}

	@Override
	public int hashCode() {
		return Objects.hash(noLines, noColumns, Arrays.deepHashCode(matrix));
	}

	public static void writeBinary(String fileName, List<Customer> list) throws IOException {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileName))) {
			// The count goes first so readBinary knows how many objects follow.
			out.writeInt(list.size());
			for (Customer c : list)
				out.writeObject(c);
		}
	}

	public static List<Customer> readBinary(String fileName) throws IOException, ClassNotFoundException {
		List<Customer> list = new ArrayList<>();
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(fileName))) {
			int size = in.readInt();
			for (int i = 0; i < size; i++)
				list.add((Customer) in.readObject());
		}
		return list;
	}

	public List<Customer> transformMatrix2VectorAndLambdaSortCustomers() {
		listCustomers = customers().collect(Collectors.toList());
		streamCustomer = listCustomers.stream();
		// Sorting uses compareTo, that is, the customer id. With the default predicate the test
		// grid keeps ids 3, 2 and 4 (7, 9 and 5 transactions) and returns them as 2, 3, 4.
		return streamCustomer.filter(predicate).sorted().collect(Collectors.toList());
	}

	public float calculateEarnings() {
		return (float) customers().mapToDouble(Customer::getTotalSpent).sum();
	}

	public float calculateEarningsMultiThreading() throws InterruptedException {
		threadsArrayWorkerTasks = new MyR[noLines];
		Thread[] threads = new Thread[noLines];
		for (int i = 0; i < noLines; i++) {
			threadsArrayWorkerTasks[i] = new MyR(this, i);
			threads[i] = new Thread(threadsArrayWorkerTasks[i]);
			threads[i].start();
		}
		// All threads are started before any join, so the lines are summed in parallel; join also
		// makes each worker's sum visible here. For the test grid the line sums are 110.5, 0.25
		// and 1000.
		float sum = 0;
		for (int i = 0; i < noLines; i++) {
			threads[i].join();
			sum += threadsArrayWorkerTasks[i].getSum();
		}
		return sum;
	}
}
