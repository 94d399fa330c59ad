/*
 * Static helpers for Euclidean distance, closed-interval tests, in-place normalization of arrays
 * and matrices, and corner ordering.
 */
package fire;

import java.awt.Point;

public class Tools {

	public static double distance(Point origin, Point now){
		return Math.sqrt((origin.x-now.x)*(origin.x-now.x)+(origin.y-now.y)*(origin.y-now.y));
	}
	
	/**
	 * Both ends are inclusive, so contains(2, 2, 5) is true.
	 */
	public static boolean contains(double value, double intervalst, double intervalend){
		if(intervalst<=value && value<=intervalend)
			return true;
		else
			return false;
	}
	
	
	public static void norm(double pi[], int piLength) {
		double sum=0; 
		
		for(int i=0;i<piLength;i++) {
			sum+=pi[i];
		}
		
		// A zero sum leaves the entries unchanged rather than dividing by zero. Otherwise {1, 3}
		// becomes {0.25, 0.75}.
		if(sum!=0) {
			for(int i=0;i<piLength;i++) {
				pi[i]=(1/sum)*pi[i];
			}
		} else {
			return;
		}
	}
	
	/**
	 * Each axis is swapped on its own, and both points are changed in place. Origin (5,1) and
	 * corner (2,4) become (2,1) and (5,4).
	 */
	public static void switchPoints(Point origin, Point corner){
		if(origin.x > corner.x){
			int tmpx = origin.x;
			origin.x = corner.x;
			corner.x = tmpx;
		}
		if(origin.y > corner.y){
			int tmpy = origin.y;
			origin.y = corner.y;
			corner.y = tmpy;
		}
			
	}
	
	public static void normMatrix(double[][] matrix, int sizeX, int sizeY) {
		double sum=0; 
		
		for(int i=0;i<sizeX;i++) 
			for(int j=0;j<sizeY;j++)
				sum+=matrix[i][j];
			
			
		
		if(sum!=0) {
			for(int i=0;i<sizeX;i++) 
				for(int j=0;j<sizeY;j++)
					matrix[i][j]=(1/sum)*matrix[i][j];
				
		} else {
	
			return;
		}
	}
}
