/*
 * Countdown timer: Tick subtracts TickDuration from TimeLeft, which can go negative, and
 * getDutyCycle gives the fraction through a period, e.g. -250 with period 100 gives 0.5.
 */
package com.fentania.ultimatesolfegedemo;

public class TimingManager {
	public int TimeLeft;
	public int TickDuration;
	
	public TimingManager(){
		
	}
	
	public TimingManager(int pTickDuration){
		TimeLeft = 0;
		TickDuration = pTickDuration;
	}
	
	public void Tick(){
		TimeLeft -= TickDuration;
	}
	
	public int getTimeLeft() {
		return TimeLeft;
	}

	public void setTimeLeft(int timeLeft) {
		TimeLeft = timeLeft;
	}
	
	public double getDutyCycle(double Period){
		double result;
		
		result = Math.abs(getTimeLeft() % Period );
		result = result / Period;
		return result;
	}
	
	
	
	

}
